/*
 * Carries one work-place period of a public person for the screen: the place's code and name,
 * start and end dates, the row id and the action flag.
 */
package es.solbetra.controlador.cadastro.pessoapublica;

import es.base.TpActionType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;
import java.util.Date;

public class LocalTrabalhoModelView {
	private TpActionType tpAction;
	private Integer codLocal;
	private String nomeLocal;
	private Date dataInicio;
	private Date dataFim;
	private Integer idPessoaPublicaLocalTrabalho;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getCodLocal() {
		return codLocal;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	public Integer getIdPessoaPublicaLocalTrabalho() {
		return idPessoaPublicaLocalTrabalho;
	}

	/**
	 * Leaves every field null, including tpAction.
	 */
	public LocalTrabalhoModelView() {
	}

	public LocalTrabalhoModelView(SrhPessoaPublicaLocalTrabalhoModel model) {
		this.idPessoaPublicaLocalTrabalho = model.getIdPessoaPublicaLocalTrabalho();
		// Rows loaded from the database start as IGNORE, so the save leaves them as they are
		// unless the screen changes the action.
		this.tpAction = TpActionType.IGNORE;
		// Code and name are filled only when both the place and its key exist; otherwise both stay
		// null.
		if (model.getLocal() != null && model.getLocal().getPk() != null) {
			this.codLocal = model.getLocal().getPk().getCodLocal();
			this.nomeLocal = model.getLocal().getNome();
		}
		this.dataInicio = model.getDataInicio();
		this.dataFim = model.getDataFim();
	}

	public String getNomeLocal() {
		return nomeLocal;
	}
}
