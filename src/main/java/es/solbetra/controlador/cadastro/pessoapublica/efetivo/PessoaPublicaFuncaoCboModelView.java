package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.base.TpActionType;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;
import java.util.Date;

public class PessoaPublicaFuncaoCboModelView {
	private TpActionType tpAction;
	private Integer idPessoaPublicaCbo;
	private Integer idOcupacao;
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

	public boolean ehLinhaEmBranco() {
		throw new UnsupportedOperationException("GAP");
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

	public PessoaPublicaFuncaoCboModelView(SrhPessoaPublicaCboModel srhPessoaPublicaCboModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
