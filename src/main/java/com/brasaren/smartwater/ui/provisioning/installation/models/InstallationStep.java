/*
 * Parses one JSON object into an installation step of ACTION or DECISION kind and exposes the
 * values through getters. The constructor reads the fields both kinds share, then hands the same
 * object to setupAction or setupDecision according to the parsed type. Decision steps also build a
 * DecisionPath for each entry of their paths array and pass each one the step's
 * GlobalDecisionFlag. Optional image, video and thumbnail values default to empty strings, while
 * other optional values stay null when absent.
 */
package com.brasaren.smartwater.ui.provisioning.installation.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/** Class to represent an installation step. */
public class InstallationStep implements Serializable {

  private Type type;
  private String title;
  private String subtitle;
  private String time;
  private int tabLevel;
  private String thumbnail = "";
  private String nextStep;
  /**
   * Both conditional TOC values are filled by either setup method, and each stays null when its
   * key is absent.
   */
  private String conditionalTOCVisibilityFlag;
  private String conditionalTOCVisibilityFlagValue;

  // Action
  private String actionIntro;
  private String actionText;
  private String actionImage = "";
  private String actionVideo = "";

  // Decision
  private String globalDecisionFlag;
  private String decisionIntro;
  private String decisionImage = "";
  private String decisionText;
  /**
   * Starts empty and gains entries only in setupDecision, so an ACTION step returns an empty list
   * from getPaths.
   */
  private List<DecisionPath> paths = new ArrayList<>();

  public InstallationStep(JSONObject jsonData) {
    try {
      Timber.d("InstallationStep(json): %s", jsonData);

      String type = jsonData.getString("type");
      // Any type string other than action or decision leaves type null, so neither setup method
      // runs and only the common fields are set.
      if (type.equals("action")) {
        this.type = Type.ACTION;
      } else if (type.equals("decision")) {
        this.type = Type.DECISION;
      }

      this.title = jsonData.getString("title");
      this.subtitle = jsonData.getString("subtitle");

      if (jsonData.has("time")){
        this.time = jsonData.getString("time");
      }else{
        this.time = "";
      }

      // getInt throws if tabLevel is missing or not numeric; the catch below then ends parsing and
      // leaves thumbnail and the kind-specific fields at their defaults.
      this.tabLevel = jsonData.getInt("tabLevel");

      if (jsonData.has("thumbnail")){
        this.thumbnail = jsonData.getString("thumbnail");
      }

      // Dispatch runs after the common fields, so a throw inside a setup method still leaves
      // title, subtitle and tabLevel set.
      if (this.type == Type.ACTION) {
        setupAction(jsonData);
      } else if (this.type == Type.DECISION) {
        setupDecision(jsonData);
      }

    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public Type getType() {
    return type;
  }

  public String getTitle() {
    return title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public String getTime() {
    return time;
  }

  public int getTabLevel() {
    return tabLevel;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getNextStep() {
    return nextStep;
  }

  public String getConditionalTOCVisibilityFlag() {
    return conditionalTOCVisibilityFlag;
  }

  public String getConditionalTOCVisibilityFlagValue() {
    return conditionalTOCVisibilityFlagValue;
  }

  // ACTION
  public String getActionIntro() {
    return actionIntro;
  }

  public String getActionText() {
    return actionText;
  }

  public String getActionImage() {
    return actionImage;
  }

  public String getActionVideo() {
    return actionVideo;
  }

  // DECISION
  public String getGlobalDecisionFlag() {
    return globalDecisionFlag;
  }

  public String getDecisionIntro() {
    return decisionIntro;
  }

  public String getDecisionImage() {
    return decisionImage;
  }

  public String getDecisionText() {
    return decisionText;
  }

  public List<DecisionPath> getPaths() {
    return paths;
  }

  /**
   * Only actionText is required here; every other key is checked with has() first, so a missing
   * optional key keeps the field's initial value.
   */
  private void setupAction(JSONObject jsonData) throws JSONException {
    if (jsonData.has("ConditionalTOCVisibility_Flag")){
      this.conditionalTOCVisibilityFlag = jsonData.getString("ConditionalTOCVisibility_Flag");
    }
    if (jsonData.has("ConditionalTOCVisibility_FlagValue")){
      this.conditionalTOCVisibilityFlagValue = jsonData.getString("ConditionalTOCVisibility_FlagValue");
    }
    if (jsonData.has("actionIntro")){
      this.actionIntro = jsonData.getString("actionIntro");
    }
    this.actionText = jsonData.getString("actionText");

    if (jsonData.has("actionImage")){
        this.actionImage =  jsonData.getString("actionImage");
    }
    if (jsonData.has("actionVideo")){
        this.actionVideo =  jsonData.getString("actionVideo");
    }
    // nextStep is read only for action steps; a decision step keeps it null, and its next-step
    // values sit on each DecisionPath.
    if (jsonData.has("nextStep")){
      this.nextStep = jsonData.getString("nextStep");
    }

  }

  /**
   * GlobalDecisionFlag, decisionIntro, decisionText and paths are required; a missing one throws
   * out to the constructor's catch, and paths added before a failing entry stay in the list.
   */
  private void setupDecision(JSONObject jsonData) throws JSONException {
    this.globalDecisionFlag = jsonData.getString("GlobalDecisionFlag");
    this.decisionIntro = jsonData.getString("decisionIntro");
    if (jsonData.has("decisionImage")){
        this.decisionImage = jsonData.getString("decisionImage");
    }

    if (jsonData.has("ConditionalTOCVisibility_Flag")){
      this.conditionalTOCVisibilityFlag = jsonData.getString("ConditionalTOCVisibility_Flag");
    }
    if (jsonData.has("ConditionalTOCVisibility_FlagValue")){
      this.conditionalTOCVisibilityFlagValue = jsonData.getString("ConditionalTOCVisibility_FlagValue");
    }

    this.decisionText = jsonData.getString("decisionText");
    JSONArray dataArray = jsonData.getJSONArray("paths");
    for (int i = 0; i < dataArray.length(); i++) {
      final JSONObject data = dataArray.getJSONObject(i);
      // Every path receives the same globalDecisionFlag, so all choices of one step refer to one
      // flag name.
      paths.add(new DecisionPath(globalDecisionFlag, data));
    }
  }

  public enum Type {
    ACTION,
    DECISION
  }

}
