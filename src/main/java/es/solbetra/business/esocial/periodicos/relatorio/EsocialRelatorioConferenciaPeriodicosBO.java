/*
 * Reads the data behind the conference report of the periodic events, each method running one JPQL
 * query on the Conexao given at construction. The apuração records come back as entities with
 * their payload fetched; verbas and alternative verbas are read as Object[] rows and turned into
 * the same EsocialRelatorioConferenciaPeriodicosQueryView, the alternative ones with every FGTS
 * column null. The terminated people and the matrícula-to-type map cover the entity for lookups.
 * The methods share no state beyond the connection and can be called in any order.
 */
package es.solbetra.business.esocial.periodicos.relatorio;

import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatDate;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.model.esocial.types.terceirafase.EsocialApuracaoType;
import es.solbetra.controlador.esocial.relatorio.periodico.conferencia.EsocialRelatorioConferenciaPeriodicosQueryView;
import es.solbetra.model.esocial.periodicos.SrhEsocialPeriodicoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import es.solbetra.types.TpVerbaAlternativaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.exportacao.esocial.equiplano.verba.EsocialIncidenciaFgts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data of the conference report of the periodic events: the records of the monthly apuração with
 * their stored payload, the verbas and alternative verbas with their type and FGTS incidences,
 * the people terminated in the month and the type of every matrícula.
 */
public class EsocialRelatorioConferenciaPeriodicosBO {

	private Conexao conexao;

	public EsocialRelatorioConferenciaPeriodicosBO(Conexao conexao) {
		this.conexao = conexao;
	}

	/** Records of the monthly apuração of the competence (not cancelled), with their payload. */
	@SuppressWarnings("unchecked")
	public List<SrhEsocialPeriodicoModel> buscarRegistrosPeriodicos(Integer mes, Integer ano, Integer codEntidade) {
		// Only monthly apurações of the competence are considered, and only those not cancelled.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhEsocialPeriodicoModel.class);
		consulta.concatenar(" SELECT periodico FROM SrhEsocialPeriodicoModel periodico ");
		// Left join fetch, so records with no stored payload are kept and the payload of the
		// others is loaded in the same query.
		consulta.concatenar(" LEFT JOIN FETCH periodico.dadosEnvio dadosEnvio ");
		consulta.concatenar(" JOIN periodico.eventoPeriodico eventoPeriodico ");
		consulta.concatenar(" JOIN eventoPeriodico.periodoApuracao periodoApuracao ");
		consulta.concatenar(" WHERE periodoApuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND periodoApuracao.mes = :mes ");
		consulta.concatenar(" AND periodoApuracao.ano = :ano ");
		consulta.concatenar(" AND periodoApuracao.tipoApuracao = :mensal ");
		consulta.concatenar(" AND periodoApuracao.dataCancelamento IS NULL ");
		// Sorted by event and then CPF, so the records of one event come together.
		consulta.concatenar(" ORDER BY periodico.evento, periodico.cpf ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("mes", mes);
		consulta.adicionarParametro("ano", ano);
		consulta.adicionarParametro("mensal", EsocialApuracaoType.MENSAL);
		return conexao.buscar(consulta);
	}

	/** The entity's verbas: type by name (VANTAGEM, DESCONTO, BASE_CALCULO...) and FGTS incidences. */
	@SuppressWarnings("unchecked")
	public List<EsocialRelatorioConferenciaPeriodicosQueryView> buscarVerbas(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		// Twelve columns: type, number and ten FGTS incidence codes, read back by index 0 to 11 in
		// the loop below.
		consulta.concatenar(" SELECT verba.tpVerba, verba.nrVerba, verba.codigoIncidenciaFgts, verba.agentePoliticoCodigoIncidenciaFgts, ");
		consulta.concatenar("   verba.comissionadoCodigoIncidenciaFgts, verba.conselheiroCodigoIncidenciaFgts, verba.efetivoCodigoIncidenciaFgts, ");
		consulta.concatenar("   verba.estagiarioCodigoIncidenciaFgts, verba.aposentadoCodigoIncidenciaFgts, verba.pensionistaCodigoIncidenciaFgts, ");
		consulta.concatenar("   verba.empregadoPublicoCodigoIncidenciaFgts, verba.jovemAprendizCodigoIncidenciaFgts ");
		consulta.concatenar(" FROM SrhVerbaModel verba ");
		consulta.concatenar(" WHERE verba.entidade.codEntidade = :codEntidade ");
		// Verbas without a number are skipped.
		consulta.concatenar(" AND verba.nrVerba IS NOT NULL ");
		consulta.concatenar(" ORDER BY verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		List<EsocialRelatorioConferenciaPeriodicosQueryView> verbas = new ArrayList<EsocialRelatorioConferenciaPeriodicosQueryView>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			TpVerbaType tpVerba = (TpVerbaType) linha[0];
			// A null type becomes an empty string rather than a null name.
			verbas.add(new EsocialRelatorioConferenciaPeriodicosQueryView(tpVerba == null ? "" : tpVerba.name(), (Integer) linha[1],
					(EsocialIncidenciaFgts) linha[2], (EsocialIncidenciaFgts) linha[3], (EsocialIncidenciaFgts) linha[4], (EsocialIncidenciaFgts) linha[5],
					(EsocialIncidenciaFgts) linha[6], (EsocialIncidenciaFgts) linha[7], (EsocialIncidenciaFgts) linha[8], (EsocialIncidenciaFgts) linha[9],
					(EsocialIncidenciaFgts) linha[10], (EsocialIncidenciaFgts) linha[11]));
		}
		return verbas;
	}

	/** The entity's alternative verbas: type by name (VANTAGEM, DESCONTO, INFORMATIVA); they carry no FGTS incidence. */
	@SuppressWarnings("unchecked")
	public List<EsocialRelatorioConferenciaPeriodicosQueryView> buscarVerbasAlternativas(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT verbaAlternativa.tpVerbaAlternativa, verbaAlternativa.nrVerbaAlternativa ");
		consulta.concatenar(" FROM SrhVerbaAlternativaModel verbaAlternativa ");
		consulta.concatenar(" WHERE verbaAlternativa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verbaAlternativa.nrVerbaAlternativa IS NOT NULL ");
		consulta.concatenar(" ORDER BY verbaAlternativa.nrVerbaAlternativa ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		List<EsocialRelatorioConferenciaPeriodicosQueryView> verbas = new ArrayList<EsocialRelatorioConferenciaPeriodicosQueryView>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			TpVerbaAlternativaType tpVerba = (TpVerbaAlternativaType) linha[0];
			verbas.add(new EsocialRelatorioConferenciaPeriodicosQueryView(tpVerba == null ? "" : tpVerba.name(), (Integer) linha[1],
					null, null, null, null, null, null, null, null, null, null));
		}
		return verbas;
	}

	/** People of the entity with a rescisão dated in the competence. */
	@SuppressWarnings("unchecked")
	public List<SrhPessoaPublicaModel> buscarPessoasPublicasComRescisao(Integer mes, Integer ano, Integer codEntidade) {
		Competencia competencia = new Competencia(ano, mes);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT because one person may have more than one rescisão dated in the same month.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhRescisaoModel rescisao ");
		consulta.concatenar(" JOIN rescisao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND rescisao.dtRescisao BETWEEN :inicioCompetencia AND :fimCompetencia ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// The range runs from zero hours of the first day to 23:59 of the last day.
		consulta.adicionarParametro("inicioCompetencia", TreatDate.ajustaHoraParaZeroHoras(competencia.getPrimeiroDia()));
		consulta.adicionarParametro("fimCompetencia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		return conexao.buscar(consulta);
	}

	/**
	 * Maps each matrícula of the entity to its type of public person.
	 */
	@SuppressWarnings("unchecked")
	public Map<Integer, TipoPessoaPublicaType> buscarMatriculaTipoPessoaPublica(Integer codEntidade) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaPublica.matricula, pessoaPublica.tipoPessoaPublica ");
		consulta.concatenar(" FROM SrhPessoaPublicaModel pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		Map<Integer, TipoPessoaPublicaType> mapa = new HashMap<Integer, TipoPessoaPublicaType>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			// If two rows share a matrícula, put keeps the one read last; the query has no ORDER
			// BY.
			mapa.put((Integer) linha[0], (TipoPessoaPublicaType) linha[1]);
		}
		return mapa;
	}
}
