/*
 * Holds one choice of a decision step, built from one JSON object plus the flag name shared by
 * every choice of that step; the constructor copies the values once and the getters only read
 * them.
 */
package com.brasaren.smartwater.ui.provisioning.installation.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class DecisionPath implements Serializable {

  private String flag;
  private String pathImage = "";
  private String buttonText;
  private String nextStep;
  private String flagSetValue;

  public DecisionPath(String flag, JSONObject jsonData) {
    this.flag = flag;
    try {
      if (jsonData.has("pathImage")){
        this.pathImage = jsonData.getString("pathImage");
      }
      // buttonText, nextStep and FlagSetValue are read without a has() check, so a missing key
      // makes getString throw; the catch prints it, and that field and those after it stay null.
      this.buttonText = jsonData.getString("buttonText");
      this.nextStep = jsonData.getString("nextStep");
      this.flagSetValue = jsonData.getString("FlagSetValue");

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public String getFlag() {
    return flag;
  }

  public String getPathImage() {
    return pathImage;
  }

  public String getButtonText() {
    return buttonText;
  }

  public String getNextStep() {
    return nextStep;
  }

  public String getFlagSetValue() {
    return flagSetValue;
  }

}
