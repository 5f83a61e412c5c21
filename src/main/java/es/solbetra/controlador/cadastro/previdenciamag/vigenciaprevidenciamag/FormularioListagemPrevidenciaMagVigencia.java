/*
 * Listing-form state for vigências: the caller sets the chosen previdência id, its type, the
 * option list and the pagination, and only the previdência id can be read back here.
 */
package es.solbetra.controlador.cadastro.previdenciamag.vigenciaprevidenciamag;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.types.TpPrevidenciaType;
import java.util.List;

public class FormularioListagemPrevidenciaMagVigencia {
	private Integer idPrevidencia;
	/**
	 * Raw list, so its element type is not checked at compile time.
	 */
	private List opcoesPrevidencia;
	private TpPrevidenciaType tpPrevidencia;
	private Paginacao paginacaoPrevidenciaVigencia;

	public Integer getIdPrevidencia() {
		return idPrevidencia;
	}

	public void setOpcoesPrevidencia(List opcoesPrevidencia) {
		this.opcoesPrevidencia = opcoesPrevidencia;
	}

	public void setIdPrevidencia(Integer idPrevidencia) {
		this.idPrevidencia = idPrevidencia;
	}

	public void setTpPrevidencia(TpPrevidenciaType tpPrevidencia) {
		this.tpPrevidencia = tpPrevidencia;
	}

	public void setPaginacaoPrevidenciaVigencia(Paginacao paginacaoPrevidenciaVigencia) {
		this.paginacaoPrevidenciaVigencia = paginacaoPrevidenciaVigencia;
	}
}
