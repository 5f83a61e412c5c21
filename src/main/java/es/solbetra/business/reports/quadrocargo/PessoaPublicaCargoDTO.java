/*
 * Pairs a person record with the id of the position it is linked to, so one query row carries both
 * and the report can group people by position id.
 */
package es.solbetra.business.reports.quadrocargo;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class PessoaPublicaCargoDTO {
	
	private Integer idSrhCargo;
	private SrhPessoaPublicaModel pessoaPublica;
	
	/**
	 * The argument order, person then id, must match the constructor expression in the report
	 * query that builds these objects.
	 */
	public PessoaPublicaCargoDTO(SrhPessoaPublicaModel pessoaPublica, Integer idSrhCargo) {
		this.pessoaPublica = pessoaPublica;
		this.idSrhCargo = idSrhCargo;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
	
}
