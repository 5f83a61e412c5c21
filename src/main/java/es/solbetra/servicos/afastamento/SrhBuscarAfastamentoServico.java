/*
 * Loads, through the shared Conexao, the afastamentos of one entidade that overlap a competência,
 * for a given set of pessoas públicas. The pessoas are first reduced to their ids, and a single
 * JPQL query with an IN list fetches the afastamentos of all of them in one round trip.
 */
package es.solbetra.servicos.afastamento;

import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.ArrayList;
import java.util.List;

public class SrhBuscarAfastamentoServico {

	private final Conexao conexao;

	public SrhBuscarAfastamentoServico(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * Afastamentos das matrículas informadas que alcançam algum dia da competência (sem data final
	 * contam como em aberto), por matrícula e data de início.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhAfastamentoModel> listarAfastamentosDaPessoaPublicaNaCompentecia(Integer codEntidade, List<SrhPessoaPublicaModel> pessoasPublicas, SrhCompetenciaModel competencia) {
		List<Integer> idsPessoaPublica = new ArrayList<Integer>();
		if (pessoasPublicas != null) {
			for (SrhPessoaPublicaModel pessoaPublica : pessoasPublicas) {
				idsPessoaPublica.add(pessoaPublica.getIdPessoaPublica());
			}
		}
		// An empty id list leaves nothing to match, so the method returns a fresh empty list
		// without querying. A null competência also gives an empty list, because the date bounds
		// below come from it.
		if (idsPessoaPublica.isEmpty() || competencia == null) {
			return new ArrayList<SrhAfastamentoModel>();
		}

		ConsultaComParametros consulta = new ConsultaComParametros(SrhAfastamentoModel.class);
		consulta.concatenar(" SELECT afastamento FROM SrhAfastamentoModel afastamento ");
		consulta.concatenar(" JOIN afastamento.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
		// The two date conditions form a half-open overlap test. An afastamento from 20 Jan to 5
		// Feb matches February, because 20 Jan < 1 Mar and 5 Feb >= 1 Feb. One that ends on 31 Jan
		// does not match.
		consulta.concatenar(" AND afastamento.dtInicioAfastamento < :primeiroDiaProxima ");
		consulta.concatenar(" AND (afastamento.dtFinalAfastamento IS NULL OR afastamento.dtFinalAfastamento >= :primeiroDia) ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, afastamento.dtInicioAfastamento ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("idsPessoaPublica", idsPessoaPublica);
		consulta.adicionarParametro("primeiroDiaProxima", competencia.getPrimeiroDiaDaProximaCompetencia());
		consulta.adicionarParametro("primeiroDia", competencia.getPrimeiroDia());
		return conexao.buscar(consulta);
	}
}
