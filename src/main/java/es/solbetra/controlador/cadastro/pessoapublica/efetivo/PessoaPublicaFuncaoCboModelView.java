package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCboModel;

public class PessoaPublicaFuncaoCboModelView {
	private Object tpAction;
	private Integer idPessoaPublicaCbo;
	private Integer idOcupacao;
	private Integer idSrhCargo;
	private Object descricaoFuncao;
	private Object dataInicio;
	private Object dataFim;

	public Object getTpAction() {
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

	public Object getDescricaoFuncao() {
		return descricaoFuncao;
	}

	public Object getDataInicio() {
		return dataInicio;
	}

	public Object getDataFim() {
		return dataFim;
	}

	public PessoaPublicaFuncaoCboModelView(SrhPessoaPublicaCboModel srhPessoaPublicaCboModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
