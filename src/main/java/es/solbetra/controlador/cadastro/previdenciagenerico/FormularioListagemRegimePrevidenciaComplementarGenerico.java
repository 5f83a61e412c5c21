package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.front.paginacao.Paginacao;

public class FormularioListagemRegimePrevidenciaComplementarGenerico {
	private Object descricaoConvenio;
	private Paginacao paginacaoRegimePrevidenciaComplementarGenerico;

	public Object getDescricaoConvenio() {
		return descricaoConvenio;
	}

	public void setPaginacaoRegimePrevidenciaComplementarGenerico(Paginacao paginacaoRegimePrevidenciaComplementarGenerico) {
		this.paginacaoRegimePrevidenciaComplementarGenerico = paginacaoRegimePrevidenciaComplementarGenerico;
	}
}
