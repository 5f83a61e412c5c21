/*
 * Finds homologated, not cancelled vacation calculations of the session's entity and prints them
 * with the rptReciboFerias report. Every query starts from consultaCalculosFerias, which stops
 * inside the WHERE clause. Each public method then appends its own AND filters, and any ORDER BY
 * must be appended last. obterReciboDeFerias selects by calculation or by month and year,
 * optionally narrowed by matricula. listarCalculosTipoFerias and buscarCalculo look up one person
 * by codPessoa, and obterFeriasPdf prints a single calculation and returns the PDF in base 64.
 */
package es.solbetra.business.recibo.ferias;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.sort.Ordenador;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.reports.RelatorioJasper;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpVerbaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The vacation pay receipt (recibo de ferias, report rptReciboFerias) of homologated vacation
 * calculations of the entity.
 */
public class ReciboFeriasBO {

	private static final String NOME_REPORT = "rptReciboFerias";

	private DaoBase dao;

	public ReciboFeriasBO(DaoBase dao) {
		this.dao = dao;
	}

	public byte[] obterReciboDeFerias(ReciboFeriasParametrosDaTela parametros) {
		ConsultaComParametros consulta = consultaCalculosFerias();
		// A given calculation id takes precedence; month and year are then ignored.
		if (parametros.getIdCalculo() != null) {
			consulta.concatenar(" AND calculo.idCalculo = :idCalculo ");
			consulta.adicionarParametro("idCalculo", parametros.getIdCalculo());
		} else {
			consulta.concatenar(" AND competencia.nrMesCompetencia = :mes AND competencia.nrAnoCompetencia = :ano ");
			consulta.adicionarParametro("mes", parametros.getMes());
			consulta.adicionarParametro("ano", parametros.getAno());
		}
		// The matricula narrows either selection further.
		if (parametros.getMatricula() != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", parametros.getMatricula());
		}
		consulta.concatenar(" ORDER BY pessoaFisica.nome, calculo.idCalculo ");
		@SuppressWarnings("unchecked")
		List<SrhCalculoModel> calculos = dao.buscar(consulta);
		// An empty selection raises a business error instead of printing an empty report.
		if (calculos.isEmpty()) {
			throw new ExceptionBusiness("Nenhum cálculo de férias homologado encontrado com os parâmetros informados.");
		}
		return imprimir(calculos);
	}

	/**
	 * The homologated vacation calculations of the person in the year, in order of competencia.
	 */
	@SuppressWarnings("unchecked")
	public List<SrhCalculoModel> listarCalculosTipoFerias(Integer codPessoa, Integer ano) {
		ConsultaComParametros consulta = consultaCalculosFerias();
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" ORDER BY competencia.nrMesCompetencia, calculo.idCalculo ");
		consulta.adicionarParametro("codPessoa", codPessoa);
		consulta.adicionarParametro("ano", ano);
		// Unlike obterReciboDeFerias, an empty list is returned as is.
		return dao.buscar(consulta);
	}

	/**
	 * The homologated vacation calculation, when it belongs to the person.
	 */
	public SrhCalculoModel buscarCalculo(Integer idCalculo, Integer codPessoa) {
		ConsultaComParametros consulta = consultaCalculosFerias();
		consulta.concatenar(" AND calculo.idCalculo = :idCalculo ");
		consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
		consulta.adicionarParametro("idCalculo", idCalculo);
		consulta.adicionarParametro("codPessoa", codPessoa);
		// A null result covers several cases: the calculation does not exist, is not a homologated
		// vacation calculation, was cancelled, or belongs to another person. All of them get the
		// same message.
		SrhCalculoModel calculo = dao.buscarPrimeiroResultado(consulta);
		if (calculo == null) {
			throw new ExceptionBusiness("Cálculo de férias não encontrado para a pessoa.");
		}
		return calculo;
	}

	/**
	 * The receipt of the calculation as a PDF coded in base 64.
	 */
	public String obterFeriasPdf(SrhCalculoModel calculo) {
		// The single calculation goes through the same line building as the full receipt.
		return Base64.getEncoder().encodeToString(imprimir(Arrays.asList(calculo)));
	}

	private ConsultaComParametros consultaCalculosFerias() {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhCalculoModel.class);
		consulta.concatenar(" SELECT calculo FROM SrhCalculoModel calculo ");
		// Competencia, public person and physical person are fetched here, so the filters and
		// ordering added later can use these aliases.
		consulta.concatenar(" JOIN FETCH calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN FETCH pessoaPublica.pessoaFisica pessoaFisica ");
		// The execution is joined only for the cancellation test.
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND calculo.tpCalculo = :ferias ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// The entity and type parameters are bound here, so callers bind only the parameters of
		// the filters they append.
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("ferias", TpCalculoType.FERIAS);
		return consulta;
	}

	private byte[] imprimir(List<SrhCalculoModel> calculos) {
		List<ReciboFeriasItemModelView> linhas = new ArrayList<ReciboFeriasItemModelView>();
		for (SrhCalculoModel calculo : calculos) {
			// Within each calculation, items are sorted by verba number; the calculations
			// themselves keep the query's order.
			for (SrhItemCalculoModel item : Ordenador.ordenarAsc(calculo.getItens(), "verba.nrVerba")) {
				// Only advantage and discount verbas become receipt lines; verbas of any other
				// type are left off.
				if (TpVerbaType.VANTAGEM.equals(item.getVerba().getTpVerba()) || TpVerbaType.DESCONTO.equals(item.getVerba().getTpVerba())) {
					linhas.add(new ReciboFeriasItemModelView(calculo, item, dao.getAuxSession().getNomeEntidade()));
				}
			}
		}
		Map<String, Object> parametros = RelatorioJasper.parametrosDoCabecalho(dao.getAuxSession(), "RECIBO DE FÉRIAS");
		return RelatorioJasper.gerar(dao.getAuxSession().getCaminhoDaPastaReports(), NOME_REPORT, parametros, linhas, null);
	}
}
