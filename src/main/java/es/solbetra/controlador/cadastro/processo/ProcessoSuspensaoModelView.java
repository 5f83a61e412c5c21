/*
 * View of one suspension of a process, copied from SrhProcessoSuspensaoModel or set field by
 * field. It also carries an action marker that tells whether the row is to be deleted.
 */
package es.solbetra.controlador.cadastro.processo;

import es.base.TpActionType;
import es.brucutu.utils.TreatNull;
import es.solbetra.model.SrhProcessoSuspensaoModel;
import es.solbetra.types.TpIndicativoSuspensaoProcessoSrhType;
import es.solbetra.types.TpSimNaoType;

import java.util.Date;

public class ProcessoSuspensaoModelView {
	private Integer idProcessoSuspensao;
	private String codigo;
	private TpIndicativoSuspensaoProcessoSrhType tipoIndicativo;
	private Date dataDecisao;
	private TpSimNaoType indicativoDeposito;
	/**
	 * Never taken from the model, so rows built by the model constructor have a null action until
	 * setTpAction is called.
	 */
	private TpActionType tpAction;

	public ProcessoSuspensaoModelView() {
	}

	public ProcessoSuspensaoModelView(SrhProcessoSuspensaoModel model) {
		this.idProcessoSuspensao = model.getIdProcessoSuspensao();
		this.codigo = model.getCodigo();
		this.tipoIndicativo = model.getTipoIndicativo();
		this.dataDecisao = model.getDataDecisao();
		this.indicativoDeposito = model.getIndicativoDeposito();
	}

	/**
	 * Calling equals on the constant keeps a null tpAction from throwing; it simply yields false.
	 */
	public boolean ehTpActionDelete() {
		return TpActionType.DELETE.equals(tpAction);
	}

	/**
	 * Complete when code, indicative, decision date and deposit indicative are all given.
	 */
	public boolean ehRegistroValido() {
		// The code is trimmed before the emptiness test, so a code made only of spaces fails; each
		// of the other three fields fails only when it is null.
		return !TreatNull.getString(codigo).trim().isEmpty() && tipoIndicativo != null && dataDecisao != null && indicativoDeposito != null;
	}

	public Integer getIdProcessoSuspensao() {
		return idProcessoSuspensao;
	}

	public void setIdProcessoSuspensao(Integer idProcessoSuspensao) {
		this.idProcessoSuspensao = idProcessoSuspensao;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public TpIndicativoSuspensaoProcessoSrhType getTipoIndicativo() {
		return tipoIndicativo;
	}

	public void setTipoIndicativo(TpIndicativoSuspensaoProcessoSrhType tipoIndicativo) {
		this.tipoIndicativo = tipoIndicativo;
	}

	public Date getDataDecisao() {
		return dataDecisao;
	}

	public void setDataDecisao(Date dataDecisao) {
		this.dataDecisao = dataDecisao;
	}

	public TpSimNaoType getIndicativoDeposito() {
		return indicativoDeposito;
	}

	public void setIndicativoDeposito(TpSimNaoType indicativoDeposito) {
		this.indicativoDeposito = indicativoDeposito;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public void setTpAction(TpActionType tpAction) {
		this.tpAction = tpAction;
	}
}
