/*
 * Checks whether one matrícula in the session's entity has dependent records and throws an
 * ExceptionBusiness that names all of them at once. One count query looks for calculations of
 * executions without a cancellation date. adicionarSeExistir runs the same kind of count for each
 * of the other entities listed. A null matrícula returns without any check.
 */
package es.solbetra.business.pessoa.pessoapublica;

import es.brucutu.business.ExceptionBusiness;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;

import java.util.ArrayList;
import java.util.List;

/**
 * Refuses the deletion of a matrícula that already has history the payroll must keep:
 * calculations that were not cancelled, vacations, terminations, leaves, launched values,
 * absences or licença-prêmio records. Cancelled calculations do not block (they are removed with
 * the matrícula).
 */
public class ValidarExclusaoDePessoaPublicaBO {

	private final DaoBase dao;

	public ValidarExclusaoDePessoaPublicaBO(DaoBase daoBase) {
		this.dao = daoBase;
	}

	public void validarPorMatriculaDependenciasDoCadastroDePessoaPublicaAntesDeExcluir(Integer matricula) {
		if (matricula == null) {
			return;
		}
		List<String> dependencias = new ArrayList<String>();
		// Calculations get their own query because only those whose execution has no cancellation
		// date count as a dependency.
		if (existeCalculoNaoCancelado(matricula)) {
			dependencias.add("cálculos");
		}
		// Each entity named here must have a pessoaPublica association, since its name is placed
		// into the query text as given.
		adicionarSeExistir(dependencias, "SrhFeriasModel", "férias", matricula);
		adicionarSeExistir(dependencias, "SrhRescisaoModel", "rescisões", matricula);
		adicionarSeExistir(dependencias, "SrhAfastamentoModel", "afastamentos", matricula);
		adicionarSeExistir(dependencias, "SrhValorLancadoModel", "valores lançados", matricula);
		adicionarSeExistir(dependencias, "SrhFaltaModel", "faltas", matricula);
		adicionarSeExistir(dependencias, "SrhLicencaPremioModel", "licenças-prêmio", matricula);
		if (!dependencias.isEmpty()) {
			// With cálculos and faltas found, the message ends "pois possui cálculos e faltas
			// cadastrados."
			throw new ExceptionBusiness("A matrícula " + matricula + " não pode ser excluída, pois possui " + juntar(dependencias) + " cadastrados.");
		}
	}

	private boolean existeCalculoNaoCancelado(Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(calculo.idCalculo) FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		Number quantidade = dao.buscarResultadoUnico(consulta);
		return quantidade != null && quantidade.longValue() > 0;
	}

	private void adicionarSeExistir(List<String> dependencias, String entidadeJpql, String descricao, Integer matricula) {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(registro) FROM " + entidadeJpql + " registro ");
		consulta.concatenar(" JOIN registro.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("matricula", matricula);
		Number quantidade = dao.buscarResultadoUnico(consulta);
		// A null count is treated as zero.
		if (quantidade != null && quantidade.longValue() > 0) {
			dependencias.add(descricao);
		}
	}

	/**
	 * Joins the labels in order with commas and a final "e": ["cálculos", "férias", "faltas"]
	 * gives "cálculos, férias e faltas". It must get a non-empty list, and a single label is
	 * returned unchanged.
	 */
	private static String juntar(List<String> itens) {
		if (itens.size() == 1) {
			return itens.get(0);
		}
		return String.join(", ", itens.subList(0, itens.size() - 1)) + " e " + itens.get(itens.size() - 1);
	}
}
