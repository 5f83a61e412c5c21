package es.solbetra.business.recibo;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.model.Competencia;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.reports.RelatorioJasper;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Vacation documents (notice, bonus request) of the entity: the vacation periods chosen on the
 * screen, printed with the document model (report design) chosen.
 */
public class FeriasDocumentoBO {

	private DaoBase dao;

	public FeriasDocumentoBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * One line per enjoyment period: of the vacation given, or of every vacation of the matricula
	 * (everybody when none) whose enjoyment starts in the month/year given; only vacations with
	 * cash bonus when asked.
	 */
	@SuppressWarnings("unchecked")
	public List<FeriasDocumentoModelView> buscarDocumentos(Integer idFerias, Integer matricula, Integer mes, Integer ano, boolean somenteComAbono) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPeriodoFeriasModel.class);
		consulta.concatenar(" SELECT periodo FROM SrhPeriodoFeriasModel periodo ");
		consulta.concatenar(" JOIN FETCH periodo.ferias ferias ");
		consulta.concatenar(" JOIN FETCH ferias.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		// When a vacation id is given, month and year are ignored.
		if (idFerias != null) {
			consulta.concatenar(" AND ferias.idFerias = :idFerias ");
			consulta.adicionarParametro("idFerias", idFerias);
		} else {
			// Without a vacation id, both month and year are required; this throws before any
			// query runs.
			if (mes == null || ano == null) {
				throw new ExceptionBusiness("Informe as férias ou o mês e o ano do início do gozo.");
			}
			Competencia competencia = new Competencia(ano, mes);
			// BETWEEN includes both the first and the last day. Only the start of the enjoyment
			// period is compared.
			consulta.concatenar(" AND periodo.dtInicio BETWEEN :inicio AND :fim ");
			consulta.adicionarParametro("inicio", competencia.getPrimeiroDia());
			consulta.adicionarParametro("fim", competencia.getUltimoDia());
		}
		// The matricula filter applies in both branches.
		if (matricula != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", matricula);
		}
		if (somenteComAbono) {
			// Vacations with null bonus days fail this comparison and are left out as well.
			consulta.concatenar(" AND ferias.diasAbono > 0 ");
		}
		consulta.concatenar(" ORDER BY pessoaFisica.nome, periodo.dtInicio ");

		List<FeriasDocumentoModelView> documentos = new ArrayList<FeriasDocumentoModelView>();
		for (SrhPeriodoFeriasModel periodo : (List<SrhPeriodoFeriasModel>) dao.buscar(consulta)) {
			SrhFeriasModel ferias = periodo.getFerias();
			// A vacation split into several enjoyment periods yields one line per period.
			documentos.add(new FeriasDocumentoModelView(ferias, periodo, dao.getAuxSession().getNomeEntidade()));
		}
		// An empty result is reported as an error, so callers never receive an empty list.
		if (documentos.isEmpty()) {
			throw new ExceptionBusiness("Nenhuma férias encontrada com os parâmetros informados.");
		}
		return documentos;
	}

	/**
	 * The documents as one PDF, with the report design named by the document model.
	 */
	public byte[] imprimir(List<FeriasDocumentoModelView> documentos, String nomeModeloDocumento, String titulo) {
		Map<String, Object> parametros = RelatorioJasper.parametrosDoCabecalho(dao.getAuxSession(), titulo);
		// The document model names the report design inside the entity's reports folder.
		return RelatorioJasper.gerar(dao.getAuxSession().getCaminhoDaPastaReports(), nomeModeloDocumento, parametros, documentos, null);
	}
}
