/*
 * Builds the pension contribution history of the session's entity. buscarContribuicoes runs one
 * grouped query over the items of homologated, non-cancelled calculations and folds its rows into
 * one ContribuicaoPrevidenciariaModelView per matricula and competencia.
 * getRelContribuicaoPrevidenciaria then either writes those lines as a semicolon CSV or hands them
 * to the Jasper report with a period header. dataOuTexto resolves each end of the period from a
 * Date or from text, and the background task shares it, so the same parsing and errors apply in
 * both places.
 */
package es.solbetra.business.reports.contribuicaoprevidenciaria;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.business.report.TpFormatoExternoType;
import es.brucutu.model.Competencia;
import es.brucutu.model.Arquivo;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.solbetra.business.reports.RelatorioJasper;
import es.solbetra.controlador.relatorio.tempocontribuicao.FiltroContribuicaoPrevidenciariaModelView;
import es.solbetra.controlador.relatorio.movimentogeral.TpOrderRelNomeMatriculaType;
import es.solbetra.types.TpArquivoSaidaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Pension contribution history (report rptContribuicaoPrevidenciaria, or a CSV file): for each
 * matricula and competencia of the period, the base and the contributions of the previdencia
 * verbas of homologated calculations.
 */
public class RelContribuicaoPrevidenciariaBO {

	private static final String NOME_REPORT = "rptContribuicaoPrevidenciaria";

	private DaoBase dao;

	public RelContribuicaoPrevidenciariaBO(DaoBase dao) {
		this.dao = dao;
	}

	/**
	 * An empty result stops here with a business error, so neither output is produced without
	 * lines; any output type other than CSV yields the PDF.
	 */
	public Arquivo getRelContribuicaoPrevidenciaria(FiltroContribuicaoPrevidenciariaModelView filtro) {
		List<ContribuicaoPrevidenciariaModelView> linhas = buscarContribuicoes(filtro);
		if (linhas.isEmpty()) {
			throw new ExceptionBusiness("Não há contribuições previdenciárias para os parâmetros informados.");
		}
		if (TpArquivoSaidaType.CSV.equals(filtro.getTpArquivoSaida())) {
			return new Arquivo("ContribuicaoPrevidenciaria.csv", gerarCsv(linhas));
		}
		SimpleDateFormat formato = new SimpleDateFormat("MM/yyyy");
		// The header parameters come from the session; DSPERIODO adds the period as MM/yyyy, e.g.
		// a start of 15/01/2023 and an end of 31/12/2023 print Período: 01/2023 a 12/2023.
		Map<String, Object> parametros = RelatorioJasper.parametrosDoCabecalho(dao.getAuxSession(), "RELATÓRIO DE CONTRIBUIÇÃO PREVIDENCIÁRIA");
		parametros.put("DSPERIODO", "Período: " + formato.format(dataOuTexto(filtro.getDtInicio(), filtro.getDataInicio())) + " a " + formato.format(dataOuTexto(filtro.getDtFim(), filtro.getDataFim())));
		return new Arquivo("ContribuicaoPrevidenciaria.pdf", RelatorioJasper.gerar(dao.getAuxSession().getCaminhoDaPastaReports(), NOME_REPORT, parametros, linhas, TpFormatoExternoType.PDF));
	}

	/**
	 * Sums item values grouped by matricula, person, competencia and verba type, so each row is
	 * one total for one kind; the three types passed are exactly the ones the loop below sorts
	 * into base, employee and employer.
	 */
	@SuppressWarnings("unchecked")
	private List<ContribuicaoPrevidenciariaModelView> buscarContribuicoes(FiltroContribuicaoPrevidenciariaModelView filtro) {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaPublica.matricula, pessoaFisica.nome, pessoaFisica.cpf, competencia.nrAnoCompetencia, competencia.nrMesCompetencia, verba.tpVerba, SUM(item.valor) ");
		consulta.concatenar(" FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND verba.tipoLancamento = :previdencia ");
		consulta.concatenar(" AND verba.tpVerba IN (:tiposVerba) ");
		// Only homologated calculations of executions without a cancellation date count.
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		// Each competencia is turned into ano * 100 + mes, e.g. March 2023 is 202303, and compared
		// with the single-int form of the Competencia built from each filter date.
		consulta.concatenar(" AND (competencia.nrAnoCompetencia * 100 + competencia.nrMesCompetencia) BETWEEN :competenciaInicio AND :competenciaFim ");
		consulta.adicionarParametro("codEntidade", dao.getAuxSession().getCodEntidade());
		consulta.adicionarParametro("previdencia", TpCodigoSistemaType.PREVIDENCIA);
		consulta.adicionarParametro("tiposVerba", java.util.Arrays.asList(TpVerbaType.BASE_CALCULO, TpVerbaType.DESCONTO, TpVerbaType.PATRONAL));
		consulta.adicionarParametro("competenciaInicio", new Competencia(dataOuTexto(filtro.getDtInicio(), filtro.getDataInicio())).getCompetenciaComoUnicoInt());
		consulta.adicionarParametro("competenciaFim", new Competencia(dataOuTexto(filtro.getDtFim(), filtro.getDataFim())).getCompetenciaComoUnicoInt());
		// Each optional filter appends its condition and parameter only when set, and all of them
		// must come before GROUP BY.
		if (filtro.getMatricula() != null) {
			consulta.concatenar(" AND pessoaPublica.matricula = :matricula ");
			consulta.adicionarParametro("matricula", filtro.getMatricula());
		}
		if (filtro.getCodPessoa() != null) {
			consulta.concatenar(" AND pessoaFisica.codPessoa = :codPessoa ");
			consulta.adicionarParametro("codPessoa", filtro.getCodPessoa());
		}
		if (filtro.getTpPessoaPublica() != null) {
			consulta.concatenar(" AND pessoaPublica.tipoPessoaPublica = :tipoPessoaPublica ");
			consulta.adicionarParametro("tipoPessoaPublica", filtro.getTpPessoaPublica());
		}
		consulta.concatenar(" GROUP BY pessoaPublica.matricula, pessoaFisica.nome, pessoaFisica.cpf, competencia.nrAnoCompetencia, competencia.nrMesCompetencia, verba.tpVerba ");
		// MATRICULA orders by matricula; any other choice, null included, orders by name first,
		// then matricula, then competencia.
		if (TpOrderRelNomeMatriculaType.MATRICULA.equals(filtro.getTpOrder())) {
			consulta.concatenar(" ORDER BY pessoaPublica.matricula, competencia.nrAnoCompetencia, competencia.nrMesCompetencia ");
		} else {
			consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula, competencia.nrAnoCompetencia, competencia.nrMesCompetencia ");
		}

		// LinkedHashMap keeps the first-seen order of the keys, so the lines come out in the ORDER
		// BY order even though up to three rows, one per verba type, feed the same line.
		Map<String, ContribuicaoPrevidenciariaModelView> linhas = new LinkedHashMap<String, ContribuicaoPrevidenciariaModelView>();
		for (Object[] registro : (List<Object[]>) dao.buscar(consulta)) {
			Integer matricula = (Integer) registro[0];
			Integer ano = (Integer) registro[3];
			Integer mes = (Integer) registro[4];
			// The key joins matricula, year and month, e.g. 123|2023|3; name and CPF are taken
			// from the first row of that key.
			ContribuicaoPrevidenciariaModelView linha = linhas.computeIfAbsent(matricula + "|" + ano + "|" + mes,
					chave -> new ContribuicaoPrevidenciariaModelView(matricula, (String) registro[1], (String) registro[2], ano, mes));
			// A null SUM counts as zero.
			BigDecimal valor = registro[6] == null ? BigDecimal.ZERO : (BigDecimal) registro[6];
			if (TpVerbaType.BASE_CALCULO.equals(registro[5])) {
				linha.somarBaseCalculo(valor);
			} else if (TpVerbaType.DESCONTO.equals(registro[5])) {
				linha.somarContribuicaoServidor(valor);
			} else {
				linha.somarContribuicaoPatronal(valor);
			}
		}
		return new ArrayList<ContribuicaoPrevidenciariaModelView>(linhas.values());
	}

	/**
	 * The date of the screen, or its text ("dd/MM/yyyy" or "MM/yyyy") when only that was sent.
	 */
	static Date dataOuTexto(Date data, String texto) {
		// A given Date wins over the text; with neither, the user is asked to fill in the period.
		if (data != null) {
			return data;
		}
		if (texto == null || texto.trim().isEmpty()) {
			throw new ExceptionBusiness("Informe o período do relatório.");
		}
		try {
			// Trimmed text longer than seven characters is read as dd/MM/yyyy, else as MM/yyyy:
			// 15/03/2023 parses as 15 March and 03/2023 as 1 March. SimpleDateFormat is lenient by
			// default, so out-of-range fields roll over; only unparseable text reaches the
			// business error.
			return new SimpleDateFormat(texto.trim().length() > 7 ? "dd/MM/yyyy" : "MM/yyyy").parse(texto.trim());
		} catch (java.text.ParseException e) {
			throw new ExceptionBusiness("Período inválido: " + texto);
		}
	}

	private byte[] gerarCsv(List<ContribuicaoPrevidenciariaModelView> linhas) {
		// Semicolon-separated with CRLF line ends and a header row; amounts use toPlainString so
		// no exponent appears, e.g. 1E+3 is written 1000.
		StringBuilder csv = new StringBuilder("Matrícula;Nome;CPF;Competência;Base de Cálculo;Contribuição Servidor;Contribuição Patronal\r\n");
		for (ContribuicaoPrevidenciariaModelView linha : linhas) {
			// A null CPF is written as an empty field.
			csv.append(linha.getMatricula()).append(';').append(linha.getNome()).append(';').append(linha.getCpf() == null ? "" : linha.getCpf()).append(';')
					.append(linha.getCompetencia()).append(';').append(linha.getBaseCalculo().toPlainString()).append(';')
					.append(linha.getContribuicaoServidor().toPlainString()).append(';').append(linha.getContribuicaoPatronal().toPlainString()).append("\r\n");
		}
		// Encoded as UTF-8 with no byte order mark.
		return csv.toString().getBytes(StandardCharsets.UTF_8);
	}
}
