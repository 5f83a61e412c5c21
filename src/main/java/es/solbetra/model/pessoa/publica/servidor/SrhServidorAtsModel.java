package es.solbetra.model.pessoa.publica.servidor;

import java.util.Date;

public class SrhServidorAtsModel {
	private Object tpAction;
	private SrhServidorAtsModel adicionalTempoServico;
	private Integer idServidorAts;
	private Object idAdicionalTempoServico;
	private Object codigo;
	private SrhServidorModel servidor;
	private Date dtAlteracao;

	public Object getTpAction() {
		return tpAction;
	}

	public SrhServidorAtsModel getAdicionalTempoServico() {
		return adicionalTempoServico;
	}

	public Integer getIdServidorAts() {
		return idServidorAts;
	}

	public void setServidor(SrhServidorModel servidor) {
		this.servidor = servidor;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}

	public Object getIdAdicionalTempoServico() {
		return idAdicionalTempoServico;
	}

	public Object getCodigo() {
		return codigo;
	}

	public void setAdicionalTempoServico(SrhServidorAtsModel adicionalTempoServico) {
		this.adicionalTempoServico = adicionalTempoServico;
	}
}
