package mk.amsm.amsm_.model;

import java.io.Serializable;

/**
 * Holds the server's reply to a jam report. status is "1" on success and "0" on failure; desc is
 * the message shown to the user.
 */
public class JamReportResultDataSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private String status;
	private String error;
	private String desc;

	/**
	 * Compare with "1" as a string; any other value, including null, means no success.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setError(String error) {
		this.error = error;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}

}
