/*
 * Bundles an EmployerWrapperDTO, a UserDTO and a password string in one plain object that does not
 * extend BaseDTO.
 */
package com.quavedex.bridge.platform.dto;

public class EmployerCreationDTO {

    private EmployerWrapperDTO employerWrapperDTO;
    private UserDTO userDTO;
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public EmployerWrapperDTO getEmployerWrapperDTO() {
        return employerWrapperDTO;
    }

    public void setEmployerWrapperDTO(EmployerWrapperDTO employerWrapperDTO) {
        this.employerWrapperDTO = employerWrapperDTO;
    }

    public UserDTO getUserDTO() {
        return userDTO;
    }

    public void setUserDTO(UserDTO dto) {
        this.userDTO = dto;
    }

	/**
	 * A non-null password prints as '****', so its text never appears in the output. A null
	 * password prints as 'null'.
	 */
	@Override
	public String toString() {
		return "EmployerCreationDTO{" +
				"employerWrapperDTO=" + employerWrapperDTO +
				", userDTO=" + userDTO +
				", password='" + (password == null ? null : "****") + '\'' +
				'}';
	}
}
