/*
 * Saves a remittance by inserting it when it has no id and updating it otherwise, returning the
 * model the DAO gives back; deleting a null remittance does nothing.
 */
package es.solbetra.business.exportacao.sefip;

import es.common.dao.DaoBase;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

/**
 * Grava e exclui remessas SEFIP dentro da transação de quem chama.
 */
public class GravaRemessaSefipBO {

	private DaoBase dao;

	public GravaRemessaSefipBO(DaoBase dao) {
		this.dao = dao;
	}

	public SrhRemessaSefipModel gravar(SrhRemessaSefipModel remessa) {
		if (remessa.getIdRemessaSefip() == null) {
			return dao.inserir(remessa);
		}
		return dao.atualizar(remessa);
	}

	public void deletar(SrhRemessaSefipModel remessa) {
		if (remessa == null) {
			return;
		}
		dao.excluir(remessa);
	}
}
