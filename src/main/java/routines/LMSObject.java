/*
 * Collects the status of one import job, mostly from text values. Date setters parse UTC
 * timestamps through stringToDate, and the id and progress setters parse integers. Warnings and
 * errors are kept as maps from a key to a list of messages. Read methods derive values from these
 * fields: the messages joined into one string, the job's length in seconds, a completion flag
 * taken from the workflow status, and whether any warnings or errors exist.
 */
package routines;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LMSObject {
	private int sourceFileCount = 0;
	private String sourceFileType = null;
	private DateTime importCreatedAt = null;
	private DateTime importStartedAt = null;
	private DateTime importEndedAt = null;
	private DateTime importUpdatedAt = null;
	private int requestId = 0;
	private int progress = 0;
	private String workflowStatus = null;
	private String batchMode = null;
	private String batchModeTermId = null;
	private String overrideSisStickiness = null;
	private String addSisStickiness = null;
	private String clearSisStickiness = null;
	private String diffingDataSetIdentifier = null;
	private String diffedAgainstImportId = null;
    /**
     * Null until set; an empty map still counts as present for hasWarnings.
     */
    private HashMap<String, ArrayList<String>> processingWarnings = null;
	private HashMap<String, ArrayList<String>> processingErrors = null;
	private String importType = null;
	private ArrayList<String> suppliedBatches;
	private HashMap<String, Integer> counts;

	public void setsourceFileCount(int sourceFileCount) {
		this.sourceFileCount = sourceFileCount;
	}

	public void setSourceFileType(String sourceFileType) {
		this.sourceFileType = sourceFileType;
	}
	
	public void setimportType(String import_type) {
		this.importType = import_type;
	}

	public void setSuppliedBatches(ArrayList<String> suppliedBatches) {
		// Copies the list so later changes to the caller's list do not show here; a null argument
		// throws NullPointerException. counts, by contrast, is stored by reference.
		this.suppliedBatches = new ArrayList<String>(suppliedBatches);
	}

	public void setCounts(HashMap<String, Integer> counts) {
		this.counts = counts;
	}

	public String getImportType() {
		return this.importType;
	}
	
	/**
	 * The argument is never read; the method returns the stored list itself, not a copy.
	 */
	public ArrayList<String> getSuppliedBatches(ArrayList<String> suppliedBatches) {
		return this.suppliedBatches;
	}

	public HashMap<String, Integer> getCounts() {
		return this.counts;
	}
	
	
	/**
	 * Blank input, or the text "null" in any case after trimming, gives null. Any other text must
	 * match the pattern exactly, with no fractional seconds, or Joda throws
	 * IllegalArgumentException rather than the declared ParseException. The formatter is built
	 * again on each call.
	 */
	public DateTime stringToDate(String str) throws ParseException
	{
		// the trailing Z marks the time as UTC
		DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z").withZoneUTC();
		if (HotChalkString.isObjNull(str)) 
			{return null;}
		else
			return fmt.parseDateTime(str);
			
	}

	public void setImportCreatedAt(String createdAt) throws ParseException {
		this.importCreatedAt = stringToDate(createdAt);
	}

	public void setImportStartedAt(String startedAt) throws ParseException {
		this.importStartedAt = stringToDate(startedAt);
	}

	public void setImportEndedAt(String endedAt) throws ParseException {
		this.importEndedAt = stringToDate(endedAt);
	}

	public void setImportUpdatedAt(String updatedAt) throws ParseException {
		this.importUpdatedAt = stringToDate(updatedAt);
	}
	
	public void setRequestId(String requestId) {
		// Integer.parseInt accepts only an optional sign and digits: "12" gives 12, while " 12",
		// null or "" throw NumberFormatException. setProgress works the same way.
		this.requestId = Integer.parseInt(requestId);
	}
	
	public void setProgress(String progress) {
		this.progress = Integer.parseInt(progress);
	}

	public void setWorkflowStatus(String workflowStatus) {
		this.workflowStatus = workflowStatus;
	}

	public void setBatchMode(String batch_mode) {
		this.batchMode = batch_mode;
	}
	
	public void setBatchModeTermId(String batch_mode_term_id) {
		this.batchModeTermId = batch_mode_term_id;
	}
	
	public void setOverrideSisStickiness(String override_sis_stickiness) {
		this.overrideSisStickiness = override_sis_stickiness;
	}
	
	public void setAddSisStickiness(String add_sis_stickiness) {
		this.addSisStickiness = add_sis_stickiness;
	}
	
	public void setClearSisStickiness(String clear_sis_stickiness) {
		this.clearSisStickiness = clear_sis_stickiness;
	}
	
	public void setDiffingDataSetIdentifier(String diffing_data_set_identifier) {
		this.diffingDataSetIdentifier = diffing_data_set_identifier;
	}
	
	public void setDiffedAgainstImportId(String diffed_against_import_id) {
		this.diffedAgainstImportId = diffed_against_import_id;
	}
	
	public void setProcessingWarnings(HashMap<String, ArrayList<String>> processing_warnings) {
		this.processingWarnings = processing_warnings;
	}
	
	public void setProcessingErrors(HashMap<String, ArrayList<String>> processing_errors) {
		this.processingErrors = processing_errors;
	}
	
	public int getsourceFileCount()
	{
		return(this.sourceFileCount);
	}

	public String getsourceFileType()
	{
		return(this.sourceFileType);
	}

	public DateTime getImportCreatedAt() {
		return importCreatedAt;
	}

	public DateTime getImportStartedAt() {
		return importStartedAt;
	}

	public DateTime getImportEndedAt() {
		return importEndedAt;
	}

	public DateTime getImportUpdatedAt() {
		return importUpdatedAt;
	}


	public int getRequestId() {
		return requestId;
	}

	public int getProgress() {
		return progress;
	}

	public String getWorkflowStatus() {
		return workflowStatus;
	}

	public String getBatchMode() {
		return batchMode;
	}

	public String getBatchModeTermId() {
		return batchModeTermId;
	}
	
	public String getOverrideSisStickiness() {
		return overrideSisStickiness;
	}
	
	public String getAddSisStickiness() {
		return addSisStickiness;
	}
	
	public String getClearSisStickiness() {
		return clearSisStickiness;
	}
	
	public String getDiffingDataSetIdentifier() {
		return diffingDataSetIdentifier;
	}
	
	public String getDiffedAgainstImportId() {
		return diffedAgainstImportId;
	}

	public HashMap<String, ArrayList<String>> getProcessingWarnings() {
		// isObjNull returns true for a non-string only when it is null, so an empty map comes back
		// as is.
		if (HotChalkString.isObjNull(processingWarnings)) 
			{return null;}
		else
			return processingWarnings;}
	
	public HashMap<String, ArrayList<String>> getProcessingErrors() {
		if (HotChalkString.isObjNull(processingErrors)) 
			{return null;}
		else
			return processingErrors;}
	
	public String getProcessingErrorsasString() {
		if (HotChalkString.isObjNull(processingErrors)) 
			{return "";}
		else
		{
			// Gathers messages from every key into one list. The order follows HashMap iteration,
			// so {a=[x, y], b=[z]} may give "x^y^z" or "z^x^y".
			ArrayList<String> possibleErrors = new ArrayList<String>();
			
			for (Map.Entry<String, ArrayList<String>> entry : processingErrors.entrySet()) {
				
				possibleErrors.addAll(entry.getValue());
		    }
			// A missing map gives "" above; an empty map also joins to "".
			return(StringUtils.join(possibleErrors, '^'));

		}
		
		}
	public String getProcessingWarningsasString() {
		if (HotChalkString.isObjNull(processingWarnings)) 
			{return "";}
		else
		{
			// Same flattening as for errors, applied to the warning lists.
			ArrayList<String> possibleErrors = new ArrayList<String>();
			
			for (Map.Entry<String, ArrayList<String>> entry : processingWarnings.entrySet()) {
				
				possibleErrors.addAll(entry.getValue());
		    }
			return(StringUtils.join(possibleErrors, '^'));

		}
		
		}

	public Long getDuration() { // time is in secs
		Long duration_in_secs = 0L;

		// Without both timestamps the result stays 0. An end earlier than the start makes Joda's
		// Interval throw IllegalArgumentException.
		if (this.importCreatedAt != null && this.importEndedAt != null) {
			Interval interval = new Interval(this.importCreatedAt, this.importEndedAt);
			Duration duration = interval.toDuration();

			// Whole seconds, truncated: 90.7 seconds gives 90.
			duration_in_secs = duration.getStandardSeconds();
		}

		return (duration_in_secs);
	}

	public Boolean jobCompleted() {
		// A substring test, so any status containing "imported" or "failed" counts as done. The
		// status must have been set first, or this throws NullPointerException.
		if (this.workflowStatus.contains("imported") || this.workflowStatus.contains("failed"))
			return (true);
		else
			return (false);
	}

	/**
	 * True for any stored map, even an empty one, because only null counts as no warnings.
	 * hasErrors applies the same rule to errors.
	 */
	public Boolean hasWarnings() {
		return (!HotChalkString.isObjNull(getProcessingWarnings()));
			}

	public Boolean hasErrors() {
		return (!HotChalkString.isObjNull(getProcessingErrors()));
	}

}
