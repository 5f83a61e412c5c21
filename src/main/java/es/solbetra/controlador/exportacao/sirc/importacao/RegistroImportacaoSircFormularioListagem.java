/*
 * Backs the paged list of records from one SIRC import.
 */
package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.RegistroVO;

public class RegistroImportacaoSircFormularioListagem {
	/**
	 * The import whose records are listed in the page below.
	 */
	private Integer idImportacaoSirc;
	private Paginacao<RegistroVO> paginacao;

	public Integer getIdImportacaoSirc() {
		return idImportacaoSirc;
	}

	public void setIdImportacaoSirc(Integer idImportacaoSirc) {
		this.idImportacaoSirc = idImportacaoSirc;
	}

	public Paginacao<RegistroVO> getPaginacao() {
		return paginacao;
	}

	public void setPaginacao(Paginacao<RegistroVO> paginacao) {
		this.paginacao = paginacao;
	}
}
