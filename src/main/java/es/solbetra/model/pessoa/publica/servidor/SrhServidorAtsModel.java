package es.solbetra.model.pessoa.publica.servidor;

import es.base.TpActionType;
import es.solbetra.model.SrhAdicionalTempoServicoModel;
import java.util.Date;

public class SrhServidorAtsModel {
	private TpActionType tpAction;
	private SrhAdicionalTempoServicoModel adicionalTempoServico;
	private Integer idServidorAts;
	private SrhServidorModel servidor;
	private Date dtAlteracao;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public SrhAdicionalTempoServicoModel getAdicionalTempoServico() {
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

	public void setAdicionalTempoServico(SrhAdicionalTempoServicoModel adicionalTempoServico) {
		this.adicionalTempoServico = adicionalTempoServico;
	}
}
