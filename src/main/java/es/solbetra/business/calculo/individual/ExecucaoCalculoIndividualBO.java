/*
 * Database lookups for running a calculation for one person (pessoa física) within one entidade.
 * The matrícula lookup loads every matrícula of the person that started by the competência's last
 * day, filters them in memory by calculation type, and sorts them by matrícula number. The
 * calculation lookup delegates to CalculoDAO. Two count queries, one in JPQL and one in native
 * SQL, tell whether the person's non-cancelled calculations of the form's type already have
 * accounting or bank remittance records.
 */
package es.solbetra.business.calculo.individual;

import es.brucutu.utils.TreatDate;
import es.common.business.security.AuxSessionModel;
import es.common.dao.ConsultaComParametrosLegado;
import es.common.dao.DaoBase;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.controlador.calculo.execucao.individual.FormularioExecucaoCalculoIndividual;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.SrhRescisaoModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Consultas do cálculo individual (por pessoa física): as matrículas da pessoa que entram no tipo
 * de cálculo, os cálculos dela na competência e se já saíram em remessa contábil ou bancária.
 */
public class ExecucaoCalculoIndividualBO {

	/**
	 * Built from the connection and its session in the constructor; every query here runs through
	 * it.
	 */
	private DaoBase dao;
	/**
	 * Every query here is restricted to this entidade.
	 */
	private Integer codEntidade;

	public ExecucaoCalculoIndividualBO(Conexao conexao, Integer codEntidade) {
		this.dao = new DaoBase(conexao, (AuxSessionModel) conexao.getSessao());
		this.codEntidade = codEntidade;
	}

	/**
	 * Matrículas da pessoa na entidade para o tipo de cálculo: na rescisão, as com rescisão na
	 * competência; nos términos, as de aposentado/pensionista com término na competência; nos
	 * demais, as que começaram até o fim da competência e não têm rescisão anterior a ela (no
	 * mensal, nem nela) sem reintegração até o seu fim.
	 */
	public List<SrhPessoaPublicaModel> obterMatriculasPessoaFisica(Integer codPessoa, SrhCompetenciaModel competencia, TpCalculoType tpCalculo) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		consulta.concatenar(" SELECT pessoaPublica FROM SrhPessoaPublicaModel pessoaPublica ");
		// JOIN FETCH loads the pessoa física together with each matrícula in the same query.
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		// Matrículas starting after the competência are excluded in the query; the rescisão and
		// término rules need the loaded models and run in memory.
		consulta.concatenar(" AND pessoaPublica.dataInicio <= :ultimoDia ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.adicionarParametro("ultimoDia", competencia.getUltimoDia());
		List<SrhPessoaPublicaModel> todas = dao.buscar(consulta);
		List<SrhPessoaPublicaModel> matriculas = new ArrayList<SrhPessoaPublicaModel>();
		for (SrhPessoaPublicaModel pessoaPublica : todas) {
			if (isMatriculaDoTipoCalculo(pessoaPublica, competencia, tpCalculo)) {
				matriculas.add(pessoaPublica);
			}
		}
		// Ordered by matrícula number with null numbers last, e.g. 12, 40, null.
		matriculas.sort(Comparator.comparing(SrhPessoaPublicaModel::getMatricula, Comparator.nullsLast(Comparator.naturalOrder())));
		return matriculas;
	}

	private boolean isMatriculaDoTipoCalculo(SrhPessoaPublicaModel pessoaPublica, SrhCompetenciaModel competencia, TpCalculoType tpCalculo) {
		// The latest rescisão drives the rescisão types; the rescisão in effect on the
		// competência's last day drives the other non-término types.
		SrhRescisaoModel ultimaRescisao = pessoaPublica.obterUltimaRescisao();
		boolean rescindidaNaCompetencia = ultimaRescisao != null && competencia.isDataNaCompetencia(ultimaRescisao.getDtRescisao());
		SrhRescisaoModel rescisaoVigente = pessoaPublica.getRescisao(competencia.getUltimoDia());
		// True only when the rescisão in effect falls before the competência's first day; one
		// inside the competência leaves this false.
		boolean rescindidaAntes = rescisaoVigente != null && rescisaoVigente.getDtRescisao().before(competencia.getPrimeiroDia());
		if (TpCalculoType.RESCISAO.equals(tpCalculo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
			// RESCISAO needs the latest rescisão inside the competência; RESCISAO_COMPLEMENTAR
			// accepts any existing rescisão, whatever its date.
			return ultimaRescisao != null && (rescindidaNaCompetencia || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo));
		}
		if (TpCalculoType.TERMINO_APOSENTADORIA.equals(tpCalculo)) {
			// Only aposentados are checked; any other matrícula has no término and is left out.
			SrhTerminoAposentadoriaModel termino = pessoaPublica.isAposentado() ? pessoaPublica.getAsAposentado().getUltimoTerminoAposentadoria() : null;
			return termino != null && competencia.isDataNaCompetencia(termino.getDtTermino());
		}
		if (TpCalculoType.TERMINO_PENSAO.equals(tpCalculo)) {
			SrhTerminoPensaoModel termino = pessoaPublica.isPensionista() ? pessoaPublica.getAsPensionista().getUltimoTerminoPensao() : null;
			return termino != null && competencia.isDataNaCompetencia(termino.getDtTermino());
		}
		// E.g. with a rescisão on the 15th of the competência, MENSAL excludes the matrícula
		// because a rescisão is in effect, while the other types keep it because the rescisão is
		// not before the first day. A rescisão in effect from an earlier month excludes the
		// matrícula from all of these types.
		return !rescindidaAntes && !(TpCalculoType.MENSAL.equals(tpCalculo) && rescisaoVigente != null);
	}

	/**
	 * Cálculos não cancelados do tipo do formulário, na competência, das matrículas.
	 */
	public List<SrhCalculoModel> obterCalculos(FormularioExecucaoCalculoIndividual formulario, SrhCompetenciaModel competencia, List<SrhPessoaPublicaModel> matriculas) {
		// Collects the matrícula ids so that one query covers all of them.
		List<Integer> ids = new ArrayList<Integer>();
		for (SrhPessoaPublicaModel matricula : matriculas) {
			ids.add(matricula.getIdPessoaPublica());
		}
		// Filters by the form's calculation type, the competência id and the matrícula ids; the
		// other arguments are passed as null.
		return CalculoDAO.consultarCalculos(dao, Arrays.asList(formulario.getTpCalculo()), null, competencia.getIdCompetencia(), ids, null);
	}

	/**
	 * Data (dd/MM/yyyy) da rescisão ou do término que o tipo de cálculo trata; vazio nos demais.
	 */
	public String obterDataRescisaoTerminoFormatada(Conexao conexao, SrhPessoaPublicaModel pessoaPublica, TpCalculoType tpCalculo, SrhCompetenciaModel competencia) {
		// Both rescisão types use the latest rescisão; a missing rescisão yields an empty string
		// rather than null.
		if (TpCalculoType.RESCISAO.equals(tpCalculo) || TpCalculoType.RESCISAO_COMPLEMENTAR.equals(tpCalculo)) {
			SrhRescisaoModel rescisao = pessoaPublica.obterUltimaRescisao();
			return rescisao == null ? "" : TreatDate.formatar(rescisao.getDtRescisao());
		}
		// A non-aposentado with TERMINO_APOSENTADORIA, and likewise a non-pensionista with
		// TERMINO_PENSAO, falls through to the empty string.
		if (TpCalculoType.TERMINO_APOSENTADORIA.equals(tpCalculo) && pessoaPublica.isAposentado()) {
			SrhTerminoAposentadoriaModel termino = pessoaPublica.getAsAposentado().getUltimoTerminoAposentadoria();
			return termino == null ? "" : TreatDate.formatar(termino.getDtTermino());
		}
		if (TpCalculoType.TERMINO_PENSAO.equals(tpCalculo) && pessoaPublica.isPensionista()) {
			SrhTerminoPensaoModel termino = pessoaPublica.getAsPensionista().getUltimoTerminoPensao();
			return termino == null ? "" : TreatDate.formatar(termino.getDtTermino());
		}
		return "";
	}

	/**
	 * True quando algum item dos cálculos da pessoa, do tipo do formulário e na competência, já
	 * foi empenhado, realizado ou retido pela remessa contábil.
	 */
	public boolean isRemessaContabilDaPessoaFisicaProcessada(Conexao conexao, FormularioExecucaoCalculoIndividual formulario, Integer idCompetencia) {
		// Counts items rather than loading them, since only whether any exists matters.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(item.idItemCalculo) FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND pessoaPublica.pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.tpCalculo = :tpCalculo ");
		// Calculations from cancelled executions are ignored.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// An item counts if it has at least one empenho, realizável or retenção record; the three
		// EXISTS clauses are ORed inside one parenthesis so they stay bound by the other filters.
		consulta.concatenar(" AND (EXISTS (SELECT 1 FROM SrhItemCalculoEmpenhoModel empenho WHERE empenho.itemCalculo.idItemCalculo = item.idItemCalculo) ");
		consulta.concatenar("   OR EXISTS (SELECT 1 FROM SrhItemCalculoRealizavelModel realizavel WHERE realizavel.itemCalculo.idItemCalculo = item.idItemCalculo) ");
		consulta.concatenar("   OR EXISTS (SELECT 1 FROM SrhItemCalculoRetencaoModel retencao WHERE retencao.itemCalculo.idItemCalculo = item.idItemCalculo)) ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("codPessoa", formulario.getCodPessoa());
		consulta.adicionarParametro("idCompetencia", idCompetencia);
		consulta.adicionarParametro("tpCalculo", formulario.getTpCalculo());
		Number quantidade = dao.buscarResultadoUnico(consulta);
		// A null count is treated as none.
		return quantidade != null && quantidade.longValue() > 0;
	}

	/**
	 * True quando algum cálculo da pessoa, do tipo do formulário e na competência, já entrou numa
	 * remessa bancária.
	 */
	public boolean isRemessaBancariaDaPessoaFisicaProcessada(Conexao conexao, FormularioExecucaoCalculoIndividual formulario, Integer idCompetencia) {
		ConsultaComParametrosLegado consulta = new ConsultaComParametrosLegado();
		// Native SQL with positional '?' parameters, each bound right after its clause so the
		// binding order matches the placeholder order.
		consulta.concatenar(" SELECT COUNT(*) FROM SRH_REMESSABANCOITEMCALCULO RBIC ");
		consulta.concatenar(" JOIN SRH_CALCULO CAL ON (CAL.IDCALCULO = RBIC.IDCALCULO) ");
		consulta.concatenar(" JOIN SRH_EXECUCAOCALCULO EXECUCAO ON (EXECUCAO.IDEXECUCAOCALCULO = CAL.IDEXECUCAOCALCULO) ");
		consulta.concatenar(" JOIN SRH_PESSOAPUBLICA PP ON (PP.IDPESSOAPUBLICA = CAL.IDPESSOAPUBLICA) ");
		consulta.concatenar(" WHERE PP.CODENTIDADE = ? ");
		consulta.adicionarParametro(codEntidade);
		consulta.concatenar(" AND PP.CODPESSOAFISICA = ? ");
		consulta.adicionarParametro(formulario.getCodPessoa());
		consulta.concatenar(" AND CAL.IDCOMPETENCIA = ? ");
		consulta.adicionarParametro(idCompetencia);
		consulta.concatenar(" AND CAL.TPCALCULO = ? ");
		// The enum is bound by its name, since the TPCALCULO column is compared with a string
		// here.
		consulta.adicionarParametro(formulario.getTpCalculo().name());
		consulta.concatenar(" AND EXECUCAO.DATACANCELAMENTO IS NULL ");
		List<?> resultado = dao.searchObjectsNative(consulta);
		// Reads the single COUNT value, treating an empty result or a null first element as not
		// processed.
		return !resultado.isEmpty() && resultado.get(0) != null && ((Number) resultado.get(0)).longValue() > 0;
	}
}
