/*
 * Reads the data for the S-2399 generator over a single Conexao. buscarRescisoes finds the
 * rescisões dated in the month, optionally for one matrícula, with person and category fetched.
 * buscarItensCalculo then takes the ids of the people concerned and returns the items of their
 * homologated, not cancelled termination calculations of the competence, built straight into
 * EsocialGeradorEnvios2399QueryView by a constructor expression.
 */
package es.solbetra.business.esocial.periodicos;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.esocial.integracao.s2399.EsocialGeradorEnvios2399QueryView;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Data of the S-2399 (término de trabalhador sem vínculo) for one competence of the entity: the
 * rescisões dated in the month and the items of their termination calculations.
 */
public class EsocialS2399BO {
	
	/**
	 * Used by both queries; set once in the constructor.
	 */
	private Conexao conexao;

	public EsocialS2399BO(Conexao conexao) {
		this.conexao = conexao;
	}

	/**
	 * A null matrícula means every rescisão of the month.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhRescisaoModel> buscarRescisoes(Integer mes, Integer ano, Integer matricula, Integer codEntidade) {
		// Gives the first and last days of the month used as the rescisão date range.
		Competencia competencia = new Competencia(ano, mes);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhRescisaoModel.class);
		consulta.concatenar(" SELECT rescisao FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN FETCH rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" LEFT JOIN FETCH pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :dataInicio AND :dataFim ");
		// Both the condition and its parameter are added only together, so the query never refers
		// to an unbound :matricula.
		if (matricula != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", matricula);
		}
		consulta.adicionarParametro("codEntidade", codEntidade);
		// Zero hours on the first day to 23:59 on the last, so a rescisão dated late on the last
		// day is still in range.
		consulta.adicionarParametro("dataInicio", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		consulta.adicionarParametro("dataFim", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		return conexao.buscar(consulta);
	}

	/**
	 * Items of homologated, not cancelled termination calculations of the given people in the
	 * competence: the rescisão itself and its complement.
	 */
	@SuppressWarnings("unchecked")
	public List<EsocialGeradorEnvios2399QueryView> buscarItensCalculo(Integer mes, Integer ano, List<Integer> idsPessoaPublica, Integer codEntidade) {
		// An empty id list would make the IN clause invalid, so null or empty input returns an
		// empty list without querying.
		if (idsPessoaPublica == null || idsPessoaPublica.isEmpty()) {
			return new ArrayList<EsocialGeradorEnvios2399QueryView>();
		}
		ConsultaComParametros consulta = new ConsultaComParametros(EsocialGeradorEnvios2399QueryView.class);
		// The view's class name is inserted into a SELECT new expression, so the order and types
		// of the columns below must match one of its constructors.
		consulta.concatenar(" SELECT new ");
		consulta.concatenar(EsocialGeradorEnvios2399QueryView.class.getName());
		consulta.concatenar(" ( rescisao.idRescisao, pessoaPublica.idPessoaPublica, pessoaPublica.matricula, pessoaPublica.tipoPessoaPublica, categoriaTrabalhadorTabela1.codigo, ");
		consulta.concatenar("   calculo.tpCalculo, itemCalculo.idItemCalculo, verba.nrVerba, verba.tpVerba, verba.naturezaRubrica, verba.tabelaRubrica, itemCalculo.valor, ");
		consulta.concatenar("   competencia.nrMesCompetencia, competencia.nrAnoCompetencia ) ");
		consulta.concatenar(" FROM SrhItemCalculoModel itemCalculo ");
		consulta.concatenar(" JOIN itemCalculo.calculo calculo ");
		// Left join, so items of a complementary calculation with no direct rescisão still come
		// back, with a null idRescisao.
		consulta.concatenar(" LEFT JOIN calculo.rescisao rescisao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN execucao.entidade entidade ");
		consulta.concatenar(" JOIN itemCalculo.verba verba ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" LEFT JOIN pessoaPublica.categoriaTrabalhadorTabela1 categoriaTrabalhadorTabela1 ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND execucao.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		// BASE_CALCULO verbas are not selected here.
		consulta.concatenar(" AND verba.tpVerba IN (:vantagem, :desconto, :esocial) ");
		consulta.concatenar(" AND pessoaPublica.idPessoaPublica IN (:idsPessoaPublica) ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("tiposCalculo", Arrays.asList(TpCalculoType.RESCISAO, TpCalculoType.RESCISAO_COMPLEMENTAR));
		consulta.adicionarParametro("vantagem", TpVerbaType.VANTAGEM);
		consulta.adicionarParametro("desconto", TpVerbaType.DESCONTO);
		consulta.adicionarParametro("esocial", TpVerbaType.ESOCIAL);
		consulta.adicionarParametro("idsPessoaPublica", idsPessoaPublica);
		return conexao.buscar(consulta);
	}
}
