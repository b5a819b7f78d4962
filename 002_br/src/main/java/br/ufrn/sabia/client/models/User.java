/*
 * Profile of a Sabiá user, filled from the API's JSON through the @Key field names and also
 * written to and read from the local UserInfo file with Jackson. The username falls back from CPF
 * to email, and the first and last names are derived from the full name.
 */
package br.ufrn.sabia.client.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.api.client.util.Key;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the derived getters out of the JSON that Jackson writes, and ignores them when it reads
 * that JSON back.
 */
@JsonIgnoreProperties({"username", "lastName", "firstName"})
public class User {
	
	@Key
    private String cpf;
	@Key("name")
    private String fullName;
	@Key
    private String email;
	@Key
    private String avatar;
	@Key("senha_criptografada")
	private String password;
	@Key("formacao_academica")
	private List<AcademicFormation> formations = new ArrayList<AcademicFormation>();

	public User() {
		this.cpf = "";
		this.fullName = "";
		this.email = "";
		this.avatar = "";
		this.password = "";
	}

	public User(String cpf, String email) {
		this.cpf = cpf;
		this.email = email;
		this.fullName = "";
		this.avatar = "";
		this.password = "";
	}

	public User(String cpf, String email, String fullName) {
		this(cpf, email);
		this.fullName = fullName;
	}

	public User(String cpf, String email, String fullName, String avatar) {
		this(cpf, email, fullName);
		this.avatar = avatar;
	}

	public User(String cpf, String email, String fullName, String avatar, String password) {
		this(cpf, email, fullName, avatar);
		this.password = password;
	}

	// The CPF wins whenever it is not null, even when it is empty, which is what the constructors
	// default it to.
	public String getUsername() {
		if(this.cpf == null) {
			return this.email;
		} else {
			return this.cpf;
		}
	}

	public String getCPF() {
		return this.cpf;
	}

	public String getFullName() {
		return this.fullName;
	}

	public String getFirstName() {
    	return this.fullName.split(" ")[0];
	}

	// With a three-word full name, the first word is the first name and the third is the last
	// name. One word or an empty name gives an empty last name, and an empty name also gives an
	// empty first name.
	public String getLastName() {
		String[] split = this.fullName.split(" ");
    	return (split.length > 1) ? split[split.length - 1] : "";
	}

	public String getEmail() {
		return this.email;
	}

	public String getAvatar() {
		return this.avatar;
	}

	public String getPassword() {
		return this.password;
	}

	public void addFormation(AcademicFormation af) {
		this.formations.add(af);
	}

	public void addFormations(List<AcademicFormation> formations) {
		this.formations.addAll(formations);
	}

	public List<AcademicFormation> getFormations() {
		return this.formations;
	}

	public boolean hasAnyFormation() {
		return (this.formations.size() > 0);
	}
	
	@Override
	public String toString() {
		return this.cpf + " - " + this.fullName + " <" + this.email + ">";
	}
}
