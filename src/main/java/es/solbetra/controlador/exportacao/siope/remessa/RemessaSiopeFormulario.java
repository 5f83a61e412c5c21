/*
 * Holds the year and month chosen for a SIOPE remittance, along with the messages shown on that
 * screen.
 */
package es.solbetra.controlador.exportacao.siope.remessa;

import es.brucutu.front.mensagem.EsMensagens;

public class RemessaSiopeFormulario {
	private Integer ano;
	private Integer mes;
	/**
	 * Not initialized, so it is null until setEsMensagens is called.
	 */
	private EsMensagens esMensagens;

	public Integer getAno() {
		return ano;
	}

	public Integer getMes() {
		return mes;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public void setAno(Integer ano) {
		this.ano = ano;
	}

	public void setMes(Integer mes) {
		this.mes = mes;
	}
}
