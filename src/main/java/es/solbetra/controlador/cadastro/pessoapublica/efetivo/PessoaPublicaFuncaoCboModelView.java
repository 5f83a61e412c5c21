/*
 * Represents one row of the function/CBO list edited on the efetivo form. It is built either empty
 * or from a stored SrhPessoaPublicaCboModel, and it is checked by FuncaoCargoConfiancaValidador.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.base.TpActionType;
import es.brucutu.utils.TreatNull;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import java.util.Date;

public class PessoaPublicaFuncaoCboModelView {
	private TpActionType tpAction;
	private Integer idPessoaPublicaCbo;
	private Integer idOcupacao;
	private String descricaoOcupacao;
	private Integer idSrhCargo;
	private String descricaoFuncao;
	private Date dataInicio;
	private Date dataFim;

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getIdPessoaPublicaCbo() {
		return idPessoaPublicaCbo;
	}

	/**
	 * A row added on the screen and left with nothing filled in.
	 */
	public boolean ehLinhaEmBranco() {
		// descricaoOcupacao plays no part here, and a description of only spaces counts as empty.
		return idOcupacao == null && idSrhCargo == null && TreatNull.getString(descricaoFuncao).trim().isEmpty() && dataInicio == null && dataFim == null;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public String getDescricaoFuncao() {
		return descricaoFuncao;
	}

	public Date getDataInicio() {
		return dataInicio;
	}

	public Date getDataFim() {
		return dataFim;
	}

	/**
	 * All fields start null, tpAction included. Since the validator skips only DELETE rows, such a
	 * row is still validated unless it is blank.
	 */
	public PessoaPublicaFuncaoCboModelView() {
	}

	public PessoaPublicaFuncaoCboModelView(SrhPessoaPublicaCboModel model) {
		this.idPessoaPublicaCbo = model.getIdPessoaPublicaCbo();
		// Loaded rows get IGNORE instead of null. A missing occupation or position leaves its
		// fields null.
		this.tpAction = TpActionType.IGNORE;
		if (model.getOcupacao() != null) {
			this.idOcupacao = model.getOcupacao().getIdOcupacao();
			this.descricaoOcupacao = model.getOcupacao().descricaoOcupacao();
		}
		if (model.getCargo() != null) {
			this.idSrhCargo = model.getCargo().getIdSrhCargo();
		}
		this.descricaoFuncao = model.getDescricaoFuncao();
		this.dataInicio = model.getDataInicio();
		this.dataFim = model.getDataFim();
	}

	public String getDescricaoOcupacao() {
		return descricaoOcupacao;
	}
}
