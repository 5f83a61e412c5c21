/*
 * Holds one record as returned by the SIRC query. The fields carry the person's identification and
 * document data, the match type and indicator, and the death, registration and registry office
 * details. toString serializes the record back to JSON.
 */
package es.solbetra.controlador.exportacao.sirc.importacao.dto;

import com.google.gson.Gson;

public class RegistroDTO {
	/**
	 * Dates are kept as Strings, just as they arrive, so no date parsing happens here.
	 */
	private String cpf;
	private Integer indBatimento;
	private String nome;
	private String dtNasc;
	private String tipoDoc;
	private String tipoBatimento;
	private String nuDoc;
	private String dataRegistro;
	private String dataInsercao;
	private String dataObito;
	private Integer tipoIdCart;
	private String idCart;
	private String nuLivroSisobi;
	private String nuFolhaSisobi;
	private String nuTermoSisobi;

	public String getCpf() {
		return cpf;
	}

	public Integer getIndBatimento() {
		return indBatimento;
	}

	public String getNome() {
		return nome;
	}

	public String getDtNasc() {
		return dtNasc;
	}

	public String getTipoDoc() {
		return tipoDoc;
	}

	public String getTipoBatimento() {
		return tipoBatimento;
	}

	public String getNuDoc() {
		return nuDoc;
	}

	public String getDataRegistro() {
		return dataRegistro;
	}

	public String getDataInsercao() {
		return dataInsercao;
	}

	public String getDataObito() {
		return dataObito;
	}

	public Integer getTipoIdCart() {
		return tipoIdCart;
	}

	public String getIdCart() {
		return idCart;
	}

	public String getNuLivroSisobi() {
		return nuLivroSisobi;
	}

	public String getNuFolhaSisobi() {
		return nuFolhaSisobi;
	}

	public String getNuTermoSisobi() {
		return nuTermoSisobi;
	}

	/**
	 * O registro como veio do SIRC (JSON), gravado nas informações da consulta.
	 */
	@Override
	public String toString() {
		// Gson writes the fields under their Java names and by default leaves out null fields.
		// Renaming a field therefore changes the JSON text that is stored.
		return new Gson().toJson(this);
	}
}
