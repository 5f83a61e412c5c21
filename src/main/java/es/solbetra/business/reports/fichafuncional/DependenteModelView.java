/*
 * Holds one dependant of the employee record: name, birth date, CPF and kinship text, each set and
 * read back unchanged with no validation; unset fields stay null.
 */
package es.solbetra.business.reports.fichafuncional;

import java.util.Date;

public class DependenteModelView {
	private String nome;
	private Date dataNascimento;
	private String cpf;
	private String parentesco;

	public void setNome(String nome) {
		this.nome = nome;
	}

	public void setDataNascimento(Date dataNascimento) {
		this.dataNascimento = dataNascimento;
	}

	public void setCpf(String cpf) {
		this.cpf = cpf;
	}

	public void setParentesco(String parentesco) {
		this.parentesco = parentesco;
	}

	public String getNome() {
		return nome;
	}

	public Date getDataNascimento() {
		return dataNascimento;
	}

	public String getCpf() {
		return cpf;
	}

	public String getParentesco() {
		return parentesco;
	}
}
