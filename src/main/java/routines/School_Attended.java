/*
 * Holds one school-attendance record as ten String fields, each read and written through its own
 * plain getter and setter. Every field starts as an empty string, so a getter returns "" rather
 * than null until its setter runs. Setters do no checking or conversion, so any value, null
 * included, is stored and later returned as given.
 */
package routines;

public class School_Attended {
	
	private String schoolName = "";
	private String isInternationalCollege = "";
	private String collegeCity = "";
	private String collegeState = "";
	private String collegeCountry = "";

	private String degree = "";
	private String career = "";
	/**
	 * The date range is kept as free text: no format is parsed and no order between fromDate and
	 * toDate is checked.
	 */
	private String fromDate = "";
	private String toDate = "";
	private String fieldOfStudy = "";

	public void setSchoolName(String schoolName) {this.schoolName = schoolName;}
	/**
	 * The accessor pair for this field is spelled setisInternationalCollege and
	 * getisInternationalCollege, and callers must use those exact names.
	 */
	public void setisInternationalCollege(String isInternationalCollege) {this.isInternationalCollege = isInternationalCollege;}
	public void setCollegeCity (String collegeCity) {this.collegeCity = collegeCity;}
	public void setCollegeState(String collegeState) {this.collegeState = collegeState;}
	public void setCollegeCountry(String collegeCountry) {this.collegeCountry = collegeCountry;}

	public void setDegree(String degree) {this.degree = degree;}
	public void setCareer(String career) {this.career = career;}
	public void setFromDate(String fromDate) {this.fromDate = fromDate;}
	public void setToDate(String toDate) {this.toDate = toDate;}
	public void setFieldOfStudy(String fieldOfStudy) {this.fieldOfStudy = fieldOfStudy;}

	public String getSchoolName() {return schoolName;}
	public String getisInternationalCollege() {return isInternationalCollege;}
	public String getCollegeCity() {return collegeCity;}
	public String getCollegeState () {return collegeState;}
	public String getCollegeCountry(){return collegeCountry;}

	public String getDegree() {return degree;}
	public String getCareer() {return career;}
	public String getFromDate() {return fromDate;}
	public String getToDate() {return toDate;}
	public String getFieldOfStudy() {return fieldOfStudy;}

}
