package es.solbetra.business.pessoa.pessoapublica.cessao;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.model.pessoa.publica.SrhPessoaFisicaRecebidaSemOnusModel;
import java.util.List;

public class PessoaPublicaCessaoBO {

	private final DaoBase dao;

	public PessoaPublicaCessaoBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	/**
	 * People received by the entity without onus (cessão recebida), with the person loaded; the
	 * callers keep only those active in the competência they report.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaFisicaRecebidaSemOnusModel> pessoaFisicaRecebidaSemOnusQuadroFuncional() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaFisicaRecebidaSemOnusModel.class);
		consulta.concatenar(" SELECT recebida FROM SrhPessoaFisicaRecebidaSemOnusModel recebida ");
		// The person is fetched with each row, so callers can read the name without further
		// loading.
		consulta.concatenar(" JOIN FETCH recebida.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN recebida.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Sorting by name and then start date keeps one person's several cessões together, oldest
		// first.
		consulta.concatenar(" ORDER BY pessoaFisica.nome, recebida.dataInicio ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}
}
