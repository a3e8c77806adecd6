/*
 * Loads a device's installation instructions, turns each JSON object into an InstallationStep, and
 * tracks where the user is in them for the screens that observe it. init must run first: it starts
 * the instruction request, resets the page index to 0 and creates the empty decision-flag map that
 * setDecisionFlagValue and removeDecisionFlag need. The full step list and the user's chosen path
 * are kept apart, and navigation reads only the path: page index n shows path step n - 1, and page
 * 0 has no step. Stored decision flags are pruned each time a new choice is recorded.
 */
package com.brasaren.smartwater.ui.provisioning.installation;

import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.brasaren.smartwater.base.data.Resource;
import com.brasaren.smartwater.base.data.model.Feedback;
import com.brasaren.smartwater.base.data.repositories.InstallationRepository;
import com.brasaren.smartwater.base.extensions.SharedPreferenceExtensionsKt;
import com.brasaren.smartwater.ui.provisioning.installation.models.InstallationStep;

import dagger.hilt.android.lifecycle.HiltViewModel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

@HiltViewModel
public class InstallationViewModel extends ViewModel {

    private final InstallationRepository installationRepository;
    private final SharedPreferences sharedPreferences;

    /**
     * Holds the full list of parsed steps; it has no value until the first non-empty response is
     * parsed.
     */
    private final MutableLiveData<List<InstallationStep>> stepsLiveData;
    private List<InstallationStep> allInstallationSteps = new ArrayList<>();
    /**
     * Steps the user's decisions have put on their path, which page indexes count into from 1.
     * Callers add and remove items, and setUserPathInstallationSteps stores the caller's list
     * object itself.
     */
    private List<InstallationStep> userPathInstallationSteps = new ArrayList<>();
    private final MutableLiveData<InstallationStep> currentStep;
    /**
     * 1-based page position into the user path; init sets it to 0, which maps to no step.
     */
    private final MutableLiveData<Integer> currentPageIndex;

    /**
     * Decision flag name to chosen value; null until init creates it, after which it is changed in
     * place rather than replaced.
     */
    private final MutableLiveData<Map<String, String>> flagToValue;

    private String sku;

    @Inject
    public InstallationViewModel(InstallationRepository installationRepository, SharedPreferences sharedPreferences) {
        this.installationRepository = installationRepository;
        this.sharedPreferences = sharedPreferences;
        stepsLiveData = new MutableLiveData<>();
        currentStep = new MutableLiveData<>();
        currentPageIndex = new MutableLiveData<>();
        flagToValue = new MutableLiveData<>();
    }

    public void init(String sku, String provisioningType) {
        this.sku = sku.toLowerCase();
        // When provisioningType is "nab" in any case, the sku goes to the request as given;
        // otherwise it is lowercased with the root locale.
        String deviceType = isDeviceTypeNab(provisioningType) ? sku : sku.toLowerCase(Locale.ROOT);
        // A missing access token becomes an empty string, so the request always gets a non-null
        // token.
        String token = Optional.ofNullable(SharedPreferenceExtensionsKt.getAccessToken(sharedPreferences)).orElse("");
        installationRepository.getInstructions(
                deviceType,
                provisioningType,
                token
        ).observeForever(resource -> {
            // Responses with no data are skipped, so the steps and current step already published
            // stay as they were.
            if (resource.getData() == null) {
                return;
            }
            try {
                JSONArray instructions = new JSONArray(resource.getData());
                // An empty array leaves all step state untouched instead of posting an empty list.
                if (instructions.length() == 0) {
                    return;
                }
                List<InstallationStep> steps = new ArrayList<>();
                for (int i = 0; i < instructions.length(); i++) {
                    steps.add(new InstallationStep(instructions.getJSONObject(i)));
                }
                stepsLiveData.postValue(steps);
                this.allInstallationSteps = steps;
                // The first parsed step becomes the current step; the page index is not changed
                // here.
                InstallationStep startingStep = steps.get(0);
                currentStep.postValue(startingStep);
            } catch (JSONException jsonException) {
                // Malformed JSON is only printed. Nothing is posted until the loop ends, so a bad
                // element anywhere discards the whole batch.
                jsonException.printStackTrace();
            }

        });
        currentPageIndex.postValue(0);
        // setValue rather than postValue makes the map available at once to decision calls made
        // right after init, which requires init to run on the main thread.
        flagToValue.setValue(new HashMap<>());
    }

    private Boolean isDeviceTypeNab(String deviceType) {
        return deviceType.toLowerCase(Locale.ROOT).equals("nab");
    }

    public String getSku() {
        return sku;
    }

    public MutableLiveData<List<InstallationStep>> getStepsLiveData() {
        return stepsLiveData;
    }

    public List<InstallationStep> getAllInstallationSteps() {
        return allInstallationSteps;
    }

    public List<InstallationStep> getUserPathInstallationSteps() {
        return userPathInstallationSteps;
    }

    public void setUserPathInstallationSteps(List<InstallationStep> installationSteps) {
        this.userPathInstallationSteps = installationSteps;
    }

    public void addUserPathStep(InstallationStep step) {
        userPathInstallationSteps.add(step);
    }

    public void removeUserPathStep(InstallationStep step) {
        userPathInstallationSteps.remove(step);
    }

    public MutableLiveData<InstallationStep> getCurrentStep() {
        return currentStep;
    }

    public LiveData<Integer> getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(int newIndex) {
        // Page n shows path step n - 1, so page 3 selects list index 2; page 0 or a page past the
        // end of the path changes only the index.
        if (newIndex > 0 && newIndex <= userPathInstallationSteps.size()) {
            setCurrentStep(userPathInstallationSteps.get(newIndex - 1));
        }
        currentPageIndex.setValue(newIndex);
    }

    public MutableLiveData<Map<String, String>> getFlagToValue() {
        return flagToValue;
    }

    /**
     * Records a choice, then drops every stored flag whose first character sorts after this flag's
     * first character. With A1, B1 and C2 stored, choosing B1 keeps A1 and B1 and drops C2. The
     * flag and every stored key must be non-empty because charAt(0) is read. Nothing happens
     * before init.
     */
    public void setDecisionFlagValue(String flag, String value) {
        Map<String, String> flagToValue = this.flagToValue.getValue();
        if (flagToValue == null) {
            return;
        }
        //overwrite new selection
        flagToValue.put(flag, value);
        //we only show decision based off previous decisions
        //new branch has been selected, we should prune previous decisions
        Iterator<String> keys = flagToValue.keySet().iterator();
        while (keys.hasNext()) {
            String key = keys.next();
            // Flags sharing a first character, such as B1 and B2, are both kept.
            if (flag.charAt(0) < key.charAt(0)) {
                keys.remove();
            }
        }
        // The same map instance is posted back so observers are notified; postValue delivers it
        // later on the main thread.
        this.flagToValue.postValue(flagToValue);
    }

    public void removeDecisionFlag(String flag) {
        Map<String, String> flagToValue = this.flagToValue.getValue();
        if (flagToValue == null) {
            return;
        }
        flagToValue.remove(flag);
        // setValue notifies observers immediately with the mutated map and must be called on the
        // main thread.
        this.flagToValue.setValue(flagToValue);
    }

    public boolean isStepInCurrentUserPath(InstallationStep step) {
        return stepIndexInCurrentUserPath(step) != -1;
    }

    /**
     * Steps are matched by title, so a step taken from the full list still finds its entry on the
     * path; the page index is that list index plus one.
     */
    public void jumpToStep(InstallationStep step) {
        int index = stepIndexInCurrentUserPath(step);
        if (index == -1) {
            return;
        }
        setCurrentStep(userPathInstallationSteps.get(index));
        currentPageIndex.postValue(index + 1);
    }

    public void moveToPreviousStep() {
        int previousIndex = getPreviousIndex();
        // Going back from page 1 gives 0, which has no step, so only the index changes. If the
        // index has no value yet, previousIndex is 0.
        if (previousIndex > 0) {
            setCurrentStep(userPathInstallationSteps.get(previousIndex - 1));
        }
        currentPageIndex.postValue(previousIndex);
    }

    public void moveToNextStep() {
        int nextIndex = getNextIndex();
        // Page 2 gives nextIndex 3 and path index 2. If that is past the end of the path, only the
        // page index moves, to the page after the last step.
        int nextStepIndex = nextIndex - 1;
        if (nextStepIndex < userPathInstallationSteps.size()) {
            setCurrentStep(userPathInstallationSteps.get(nextStepIndex));
        }
        currentPageIndex.postValue(nextIndex);
    }

    public LiveData<Resource<JsonObject>> submitFeedback(Feedback feedback) {
        // Sends the feedback with the stored token, or an empty one if none is stored, and returns
        // the repository's LiveData for the caller to observe.
        String accessToken = Optional.ofNullable(SharedPreferenceExtensionsKt.getAccessToken(sharedPreferences)).orElse("");
        return installationRepository.createFeedback(
                feedback,
                accessToken
        );
    }

    /**
     * Linear search by title equality. The first step with an equal title wins, and -1 means the
     * step is not on the path.
     */
    private int stepIndexInCurrentUserPath(InstallationStep step) {
        for (int i = 0; i < userPathInstallationSteps.size(); i++) {
            if (userPathInstallationSteps.get(i).getTitle().equals(step.getTitle())) {
                return i;
            }
        }
        return -1;
    }

    private void setCurrentStep(InstallationStep installationStep) {
        // postValue allows calls from any thread; observers receive the step later on the main
        // thread.
        currentStep.postValue(installationStep);
    }

    private int getPreviousIndex() {
        // Reads the last delivered value, so an index that was posted but not yet dispatched is
        // not seen here.
        if (currentPageIndex.getValue() == null) return 0;
        return currentPageIndex.getValue() - 1;
    }

    private int getNextIndex() {
        if (currentPageIndex.getValue() == null) return 0;
        return currentPageIndex.getValue() + 1;
    }
}
