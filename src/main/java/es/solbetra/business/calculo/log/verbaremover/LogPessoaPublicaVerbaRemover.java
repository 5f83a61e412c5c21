/*
 * Snapshot of a matrícula's number, name and type name, taken at construction; equality and hash
 * use only the matrícula.
 */
package es.solbetra.business.calculo.log.verbaremover;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.util.Objects;

/**
 * Matrícula examinada pela remoção de verbas por função específica.
 */
public class LogPessoaPublicaVerbaRemover {

	private Integer matricula;
	private String nome;
	private String tipoPessoaPublica;

	public LogPessoaPublicaVerbaRemover(SrhPessoaPublicaModel pessoaPublica) {
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		// A null type is stored as an empty string, so CSV rows print nothing rather than null.
		this.tipoPessoaPublica = pessoaPublica.getTipoPessoaPublica() == null ? "" : pessoaPublica.getTipoPessoaPublica().name();
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getTipoPessoaPublica() {
		return tipoPessoaPublica;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LogPessoaPublicaVerbaRemover)) {
			return false;
		}
		// Name and type are ignored, so a Set keeps only the first entry added for a matrícula.
		return Objects.equals(matricula, ((LogPessoaPublicaVerbaRemover) obj).matricula);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(matricula);
	}
}
