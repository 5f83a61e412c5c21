/*
 * Holds the filter and pagination state of a listing form: a convênio description read through its
 * getter and a pagination object set by the caller, both starting null.
 */
package es.solbetra.controlador.cadastro.previdenciagenerico;

import es.brucutu.front.paginacao.Paginacao;

public class FormularioListagemRegimePrevidenciaComplementarGenerico {
	private String descricaoConvenio;
	private Paginacao paginacaoRegimePrevidenciaComplementarGenerico;

	public String getDescricaoConvenio() {
		return descricaoConvenio;
	}

	public void setPaginacaoRegimePrevidenciaComplementarGenerico(Paginacao paginacaoRegimePrevidenciaComplementarGenerico) {
		this.paginacaoRegimePrevidenciaComplementarGenerico = paginacaoRegimePrevidenciaComplementarGenerico;
	}
}
