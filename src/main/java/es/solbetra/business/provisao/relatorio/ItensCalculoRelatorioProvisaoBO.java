/*
 * Builds two JPQL queries with ConsultaComParametros for the provision report, both limited to the
 * entity of the session this object holds. buscarProvisaoConfiguracao picks the settings of the
 * competencia's year whose initial and final competencias enclose it. consultaItensCalculos loads
 * the items of one competencia's homologated, not cancelled provision calculations. Both run on
 * the Conexao passed in, so the caller opens and closes the connection.
 */
package es.solbetra.business.provisao.relatorio;

import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.controlador.provisao.relatorio.FormularioRelatorioProvisaoModelView;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhProvisaoConfigExercicioModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;

import java.util.List;

/**
 * Data of the provision (provisao) report and of the provision remittance: the provision
 * settings in force and the items of the provision calculations.
 */
public class ItensCalculoRelatorioProvisaoBO {

	/**
	 * The codEntidade that limits both queries is read from this session at each call, not when
	 * the object is built.
	 */
	private AuxSessionModel auxSession;

	public ItensCalculoRelatorioProvisaoBO(AuxSessionModel auxSession) {
		this.auxSession = auxSession;
	}

	/**
	 * The provision settings of the competencia's year whose period (open ones run to December)
	 * contains the competencia.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhProvisaoConfigExercicioModel> buscarProvisaoConfiguracao(SrhCompetenciaModel competencia, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhProvisaoConfigExercicioModel.class);
		consulta.concatenar(" SELECT configuracao FROM SrhProvisaoConfigExercicioModel configuracao ");
		consulta.concatenar(" JOIN configuracao.competenciaInicial competenciaInicial ");
		// LEFT JOIN keeps settings with no final competencia. An inner join would drop those
		// open-ended settings.
		consulta.concatenar(" LEFT JOIN configuracao.competenciaFinal competenciaFinal ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.exercicio = :exercicio ");
		// Year and month are packed as year*100+month so periods compare as plain integers: month
		// 3 of 2024 gives 202403, which is greater than 202312. getCompetenciaComoUnicoInt must
		// produce the same packing for these comparisons to hold.
		consulta.concatenar(" AND (competenciaInicial.nrAnoCompetencia * 100 + competenciaInicial.nrMesCompetencia) <= :competencia ");
		// A missing final competencia makes the comparison unknown rather than true. The IS NULL
		// branch is what lets open settings match every later competencia.
		consulta.concatenar(" AND (competenciaFinal IS NULL OR (competenciaFinal.nrAnoCompetencia * 100 + competenciaFinal.nrMesCompetencia) >= :competencia) ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		// exercicio must equal the competencia's own year. A setting of another year is excluded
		// even if its period covers the competencia.
		consulta.adicionarParametro("exercicio", competencia.getNrAnoCompetencia());
		consulta.adicionarParametro("competencia", competencia.getCompetenciaComoUnicoInt());
		return conexao.buscar(consulta);
	}

	/**
	 * The items of the homologated, not cancelled provision calculations of the competencia, with
	 * the calculation, the person and the verba loaded, by matricula.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhItemCalculoModel> consultaItensCalculos(FormularioRelatorioProvisaoModelView formulario, SrhCompetenciaModel competencia, Conexao conexao) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		// The verba, the calculation, and the person's public and physical records are fetched in
		// this same query. The report can then read them from each item without one lookup per
		// row.
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// The execution is joined only to test its cancellation date; it is not fetched.
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.competencia.idCompetencia = :idCompetencia ");
		consulta.concatenar(" AND calculo.tpCalculo = :provisao ");
		// Only homologated calculations count, and only those whose execution has not been
		// cancelled.
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// Ordering by matricula and then verba number keeps each person's items together and in
		// verba order.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, verba.nrVerba ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("idCompetencia", competencia.getIdCompetencia());
		consulta.adicionarParametro("provisao", TpCalculoType.PROVISAO);
		return conexao.buscar(consulta);
	}
}
