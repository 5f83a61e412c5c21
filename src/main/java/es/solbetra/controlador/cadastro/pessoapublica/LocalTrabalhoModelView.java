package es.solbetra.controlador.cadastro.pessoapublica;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalTrabalhoModel;

public class LocalTrabalhoModelView {
	private Object tpAction;
	private Object codLocal;
	private Object dataInicio;
	private Object dataFim;
	private Integer idPessoaPublicaLocalTrabalho;

	public Object getTpAction() {
		return tpAction;
	}

	public Object getCodLocal() {
		return codLocal;
	}

	public Object getDataInicio() {
		return dataInicio;
	}

	public Object getDataFim() {
		return dataFim;
	}

	public Integer getIdPessoaPublicaLocalTrabalho() {
		return idPessoaPublicaLocalTrabalho;
	}

	public LocalTrabalhoModelView(SrhPessoaPublicaLocalTrabalhoModel srhPessoaPublicaLocalTrabalhoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
