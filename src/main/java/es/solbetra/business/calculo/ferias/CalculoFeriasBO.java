package es.solbetra.business.calculo.ferias;

import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.CalculoDAO;
import es.solbetra.business.calculo.mensal.CalculoMensalBO;
import es.solbetra.business.calculo.util.MontaAndOrLimiteQuinhentos;
import es.solbetra.business.competencia.CompetenciaBO;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.lancamento.afastamento.SrhAfastamentoModel;
import es.solbetra.model.movimento.SrhAdicionalNoturnoModel;
import es.solbetra.model.movimento.SrhHoraExtraModel;
import es.solbetra.model.movimento.SrhPlantaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Cargas do cálculo de férias (também usadas pelo mensal para as férias pagas com a folha). Os
 * movimentos são lançados por competência: os dias de início e fim só indicam que se quer a
 * competência inteira informada (a atual, quando não informada).
 */
public class CalculoFeriasBO {

	private DaoBase dao;

	public CalculoFeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * A null competência means the current one, looked up again on every call.
	 */
	private SrhCompetenciaModel competenciaOuAtual(SrhCompetenciaModel competencia) {
		return competencia != null ? competencia : new CompetenciaBO(dao).getCompetenciaAtual();
	}

	/**
	 * Horas extras das matrículas (de todas da entidade, sem matrículas) em qualquer competência,
	 * para as médias do período aquisitivo.
	 */
	public List<SrhHoraExtraModel> getHorasExtras(List<SrhPessoaPublicaModel> matriculas) {
		// This query has no competência filter, so it reads every competência. It is limited to
		// the session's entity.
		ConsultaComParametros consulta = new ConsultaComParametros(SrhHoraExtraModel.class);
		consulta.concatenar(" SELECT horaExtra FROM SrhHoraExtraModel horaExtra ");
		consulta.concatenar(" JOIN FETCH horaExtra.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH horaExtra.competencia competencia ");
		consulta.concatenar(" LEFT JOIN FETCH horaExtra.tipoHoraExtra tipoHoraExtra ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Restriction by the given matrículas. Without matrículas, the whole entity is read.
		consulta.concatenar(MontaAndOrLimiteQuinhentos.pessoaPublicaPorMatricula(matriculas));
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		return dao.buscar(consulta);
	}

	/**
	 * diaInicio and diaFim are ignored, and the whole competência is loaded.
	 */
	public List<SrhHoraExtraModel> getHorasExtras(int diaInicio, int diaFim, SrhCompetenciaModel competencia, List<SrhPessoaPublicaModel> matriculas) {
		return new CalculoMensalBO(dao).getHorasExtrasCompetencia(competenciaOuAtual(competencia), matriculas);
	}

	public List<SrhAfastamentoModel> getAfastamentos(List<SrhPessoaPublicaModel> matriculas) {
		return new CalculoMensalBO(dao).getAfastamentos(matriculas);
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos(int diaInicio, int diaFim) {
		return getAdicionaisNoturnos(diaInicio, diaFim, null);
	}

	public List<SrhAdicionalNoturnoModel> getAdicionaisNoturnos(int diaInicio, int diaFim, SrhCompetenciaModel competencia) {
		// The day range is ignored here too.
		return new CalculoMensalBO(dao).getAdicionaisNoturnosCompetencia(competenciaOuAtual(competencia));
	}

	public List<SrhPlantaoModel> getPlantoes(int diaInicio, int diaFim) {
		return getPlantoes(diaInicio, diaFim, null);
	}

	public List<SrhPlantaoModel> getPlantoes(int diaInicio, int diaFim, SrhCompetenciaModel competencia) {
		// Plantões are not restricted by matrícula.
		return new CalculoMensalBO(dao).getPlantoesCompetencia(competenciaOuAtual(competencia), null);
	}

	/**
	 * Cálculos mensais das matrículas (de todas, sem matrículas) do exercício atual e do anterior,
	 * para as médias das férias.
	 */
	public List<SrhCalculoModel> getCalculosMensais(int ultimoDia, List<SrhPessoaPublicaModel> matriculas) {
		// ultimoDia is not used. With a current year of N, this loads N-1 first and then N.
		SrhCompetenciaModel atual = new CompetenciaBO(dao).getCompetenciaAtual();
		List<Integer> ids = null;
		// An empty list is treated like null, meaning no restriction by matrícula.
		if (matriculas != null && !matriculas.isEmpty()) {
			ids = new ArrayList<Integer>();
			for (SrhPessoaPublicaModel matricula : matriculas) {
				ids.add(matricula.getIdPessoaPublica());
			}
		}
		List<SrhCalculoModel> calculos = new ArrayList<SrhCalculoModel>();
		calculos.addAll(CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.MENSAL), atual.getNrAnoCompetencia() - 1, null, ids, null));
		calculos.addAll(CalculoDAO.consultarCalculos(dao, Arrays.asList(TpCalculoType.MENSAL), atual.getNrAnoCompetencia(), null, ids, null));
		return calculos;
	}
}
