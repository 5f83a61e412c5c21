/*
 * Queries, through the shared Conexao, the payroll cálculos that were not cancelled. One method
 * lists the mensal cálculos of a competência for whole groups of pessoas públicas under one
 * previdência regime, ordered by matrícula. The other lists the cálculos of one pessoa pública in
 * one competência, filtered by type. Both treat a cálculo as void when its execução has a
 * dataCancelamento.
 */
package es.solbetra.servicos.calculo;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpPrevidenciaType;
import java.util.ArrayList;
import java.util.List;

public class SrhBuscarCalculoServico {

	private final Conexao conexao;

	public SrhBuscarCalculoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Cálculos mensais não cancelados da competência (pelo mês e ano), das pessoas públicas dos
	 * tipos informados e calculados no regime de previdência informado.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCalculoModel> listarCalculoMensalPessoaPublicaMag(Integer codEntidade, List<TipoPessoaPublicaType> tiposPessoaPublica, SrhCompetenciaModel competencia, TpPrevidenciaType tpPrevidencia) {
		// With no tipo there is nothing to match, so an empty list is returned before any query.
		// Past this guard, competencia is dereferenced, so it must not be null.
		if (tiposPessoaPublica == null || tiposPessoaPublica.isEmpty()) {
			return new ArrayList<SrhCalculoModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" JOIN calculo.previdencia previdencia ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		// Cálculos whose execução was cancelled are left out; only executions without a
		// cancellation date count.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// The competência is matched by ano and mês rather than by id, so the object passed in
		// only needs to carry its year and month.
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica IN (:tiposPessoaPublica) ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :tpPrevidencia ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// Only the mensal cálculo type is listed here, whatever other types exist for the same
		// competência.
		consulta.adicionarParametro("tpCalculo", TpCalculoType.MENSAL);
		consulta.adicionarParametro("ano", competencia.getNrAnoCompetencia());
		consulta.adicionarParametro("mes", competencia.getNrMesCompetencia());
		consulta.adicionarParametro("tiposPessoaPublica", tiposPessoaPublica);
		consulta.adicionarParametro("tpPrevidencia", tpPrevidencia);
		return conexao.buscar(consulta);
	}

	/**
	 * Cálculos não cancelados da pessoa pública na competência, dos tipos informados.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCalculoModel> listarCalculoExecutados(Integer idCompetencia, Integer idPessoaPublica, List<TpCalculoType> tiposCalculo) {
		// Same guard as above: a null or empty tiposCalculo list returns an empty list without
		// querying.
		if (tiposCalculo == null || tiposCalculo.isEmpty()) {
			return new ArrayList<SrhCalculoModel>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoModel calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		// Competência and pessoa are matched by id through implicit paths, with no entidade
		// filter.
		consulta.concatenar(" WHERE calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.pessoaPublica.idPessoaPublica = :idPessoaPublica ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		consulta.adicionarParametro("idPessoaPublica", idPessoaPublica);
		consulta.adicionarParametro("tiposCalculo", tiposCalculo);
		return conexao.buscar(consulta);
	}
}
