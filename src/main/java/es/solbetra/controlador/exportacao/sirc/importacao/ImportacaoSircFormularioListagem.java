/*
 * Backs the paged list of SIRC imports; each row is an ImportacaoSircVO.
 */
package es.solbetra.controlador.exportacao.sirc.importacao;

import es.brucutu.front.paginacao.Paginacao;
import es.solbetra.controlador.exportacao.sirc.importacao.vo.ImportacaoSircVO;

public class ImportacaoSircFormularioListagem {
	private Paginacao<ImportacaoSircVO> paginacao;

	public Paginacao<ImportacaoSircVO> getPaginacao() {
		return paginacao;
	}

	public void setPaginacao(Paginacao<ImportacaoSircVO> paginacao) {
		this.paginacao = paginacao;
	}
}
