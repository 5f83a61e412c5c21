/*
 * Builds the SIOPE remittance CSV for a competence and provides two counts, with every query
 * scoped to the session's entity. gerarArquivo first loads a map from location-of-year id to SIOPE
 * location code. It then runs one aggregate query over the accounting commitments of the
 * competence and writes one semicolon-separated row per group. Rows end with CRLF and the text is
 * encoded as ISO-8859-1. Every text field passes through texto, which blanks nulls and trims
 * values.
 */
package es.solbetra.business.exportacao.siope.remessa;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.common.business.security.AuxSessionModel;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Remessa da remuneração dos profissionais da educação ao SIOPE: os valores empenhados na remessa
 * contábil da competência para as pessoas com categoria profissional SIOPE, por local de exercício
 * SIOPE e por recurso SIOPE (a fonte de recurso vinculada na configuração).
 */
public class RemessaSiopeBO {

	/**
	 * texto turns this character into a space inside values, so a name containing ';' cannot shift
	 * the columns.
	 */
	private static final String SEPARADOR = ";";

	private Conexao conexao;
	private AuxSessionModel auxSession;

	public RemessaSiopeBO(Conexao conexao, AuxSessionModel auxSession) {
		this.conexao = conexao;
		this.auxSession = auxSession;
	}

	/**
	 * Number of the entity's resource-to-SIOPE links; a null count is read as 0.
	 */
	public Integer buscarQuantidadeConfiguracaoFonteRecursoSiope() {
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(configuracao) FROM SrhConfiguracaoFonteRecursoSiopeModel configuracao ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/** Remessas contábeis da folha mensal geradas para a competência. */
	public Integer quantidadeRemessaContabilPorCompetencia(Competencia competencia) {
		// Only remittances of the monthly calculation type count, and the competence is matched by
		// month and year rather than by id.
		ConsultaComParametros consulta = new ConsultaComParametros(Long.class);
		consulta.concatenar(" SELECT COUNT(remessa) FROM SrhRemessaContabilModel remessa ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND remessa.competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND remessa.competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND remessa.tpCalculo = :mensal ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", competencia.getMes());
		consulta.adicionarParametro("ano", competencia.getAno());
		consulta.adicionarParametro("mensal", TpCalculoType.MENSAL);
		Long quantidade = conexao.buscarResultadoUnico(consulta);
		return quantidade == null ? 0 : quantidade.intValue();
	}

	/**
	 * Arquivo CSV da competência: uma linha por pessoa, local e recurso SIOPE, com o valor somado dos
	 * empenhos das remessas contábeis da competência.
	 */
	@SuppressWarnings("unchecked")
	public Arquivo gerarArquivo(Competencia competencia) {
		// Loaded up front to resolve each row's location-of-year id. A location with no SIOPE link
		// gets null from the map, which texto writes as an empty LOCAL_SIOPE column.
		Map<Integer, String> locaisSiope = buscarLocaisSiope();

		// Rows come back as Object[] in select order: CPF, name, matricula, location-of-year id,
		// category, segment, SIOPE resource code, resource description and summed value.
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT pessoaFisica.cpf, pessoaFisica.nome, pessoaPublica.matricula, localExercicio.idLocalExercicio, ");
		consulta.concatenar(" pessoaPublica.categoriaProfissionalSiope, pessoaPublica.tpSegmentoAtuacaoSiope, ");
		consulta.concatenar(" configuracao.codigoFonteRecursoSiope, configuracao.descricaoFonteRecursoSiope, SUM(empenho.valor) ");
		consulta.concatenar(" FROM SrhRemessaContabilEmpenhoModel empenho ");
		consulta.concatenar(" JOIN empenho.remessa remessa ");
		consulta.concatenar(" JOIN remessa.competencia competencia ");
		consulta.concatenar(" JOIN empenho.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.pessoaFisica pessoaFisica ");
		// The left join keeps people with no location of year; their location column ends up
		// empty.
		consulta.concatenar(" LEFT JOIN pessoaPublica.localExercicio localExercicio ");
		consulta.concatenar(" LEFT JOIN empenho.contaDespesaFonte contaDespesaFonte ");
		consulta.concatenar(" LEFT JOIN contaDespesaFonte.fonteRecurso fonteDespesa ");
		consulta.concatenar(" LEFT JOIN empenho.fonteRecursoContaBancaria fonteContaBancaria, ");
		consulta.concatenar(" SrhConfiguracaoFonteRecursoSiopeModel configuracao ");
		consulta.concatenar(" WHERE remessa.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND configuracao.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND pessoaPublica.categoriaProfissionalSiope IS NOT NULL ");
		consulta.concatenar(" AND pessoaPublica.categoriaProfissionalSiope <> :semCategoria ");
		// The configuration is joined through this condition. A commitment whose expense account
		// has resource 10 matches only the configuration of resource 10, even if its bank account
		// has resource 20. Only when the expense resource is null does the bank account's 20
		// decide. A commitment that matches no configuration is left out of the file.
		consulta.concatenar(" AND ((fonteDespesa IS NOT NULL AND configuracao.fonteRecurso.idFonteRecurso = fonteDespesa.idFonteRecurso) ");
		consulta.concatenar("  OR (fonteDespesa IS NULL AND configuracao.fonteRecurso.idFonteRecurso = fonteContaBancaria.idFonteRecurso)) ");
		// Grouping by every non-summed column adds up all commitments of one person, location and
		// resource across the competence's remittances into a single row.
		consulta.concatenar(" GROUP BY pessoaFisica.cpf, pessoaFisica.nome, pessoaPublica.matricula, localExercicio.idLocalExercicio, ");
		consulta.concatenar(" pessoaPublica.categoriaProfissionalSiope, pessoaPublica.tpSegmentoAtuacaoSiope, ");
		consulta.concatenar(" configuracao.codigoFonteRecursoSiope, configuracao.descricaoFonteRecursoSiope ");
		consulta.concatenar(" ORDER BY pessoaFisica.nome, pessoaPublica.matricula, configuracao.codigoFonteRecursoSiope ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		consulta.adicionarParametro("mes", competencia.getMes());
		consulta.adicionarParametro("ano", competencia.getAno());
		consulta.adicionarParametro("semCategoria", TpCategoriaProfissionalSiopeType.NAO_ENUMERADO);

		StringBuilder csv = new StringBuilder();
		csv.append(String.join(SEPARADOR, "ANO", "MES", "CPF", "NOME", "MATRICULA", "LOCAL_SIOPE", "CATEGORIA", "SEGMENTO", "RECURSO_SIOPE", "DESCRICAO_RECURSO", "VALOR")).append("\r\n");
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			// Category is cast and used without a null check; the WHERE already excludes null
			// categories.
			TpCategoriaProfissionalSiopeType categoria = (TpCategoriaProfissionalSiopeType) linha[4];
			TpSegmentoAtuacaoSiopeType segmento = (TpSegmentoAtuacaoSiopeType) linha[5];
			// A null sum is written as 0,00.
			BigDecimal valor = linha[8] == null ? BigDecimal.ZERO : (BigDecimal) linha[8];
			csv.append(competencia.getAno()).append(SEPARADOR);
			csv.append(competencia.getMes()).append(SEPARADOR);
			// Every non-digit is stripped from the CPF, so a formatted '111.222.333-44' is written
			// as '11122233344'.
			csv.append(texto(linha[0] == null ? null : ((String) linha[0]).replaceAll("\\D", ""))).append(SEPARADOR);
			csv.append(texto(linha[1])).append(SEPARADOR);
			csv.append(texto(linha[2])).append(SEPARADOR);
			csv.append(texto(linha[3] == null ? null : locaisSiope.get(linha[3]))).append(SEPARADOR);
			// Category and segment are written as enum ordinals, so reordering the enum constants
			// changes the file contents. A null or NAO_ENUMERADO segment is written as an empty
			// field.
			csv.append(categoria.ordinal()).append(SEPARADOR);
			csv.append(segmento == null || segmento == TpSegmentoAtuacaoSiopeType.NAO_ENUMERADO ? "" : String.valueOf(segmento.ordinal())).append(SEPARADOR);
			csv.append(texto(linha[6])).append(SEPARADOR);
			csv.append(texto(linha[7])).append(SEPARADOR);
			// The value gets two decimals rounded half up, a decimal comma and no grouping:
			// 1234.565 becomes '1234,57'.
			csv.append(valor.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString().replace('.', ','));
			csv.append("\r\n");
		}
		// The month is zero padded after the four-digit year, so month 3 ends the name in 03.csv.
		String nome = String.format("SIOPE_%04d%02d.csv", competencia.getAno(), competencia.getMes());
		// String.getBytes replaces characters that ISO-8859-1 cannot encode with '?'.
		return new Arquivo(nome, csv.toString().getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Maps each of the entity's location-of-year ids to its SIOPE code across all years; if two
	 * links shared an id, the last row read would win.
	 */
	@SuppressWarnings("unchecked")
	private Map<Integer, String> buscarLocaisSiope() {
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		consulta.concatenar(" SELECT configuracao.localExercicio.idLocalExercicio, configuracao.codigoLocalSiope ");
		consulta.concatenar(" FROM SrhConfiguracaoLocalSiopeModel configuracao ");
		consulta.concatenar(" WHERE configuracao.entidade.codEntidade = :codEntidade ");
		consulta.adicionarParametro("codEntidade", auxSession.getCodEntidade());
		Map<Integer, String> locais = new HashMap<Integer, String>();
		for (Object[] linha : (List<Object[]>) conexao.buscar(consulta)) {
			locais.put((Integer) linha[0], (String) linha[1]);
		}
		return locais;
	}

	/**
	 * Null becomes an empty field, and the separator is swapped for a space before trimming.
	 */
	private String texto(Object valor) {
		return valor == null ? "" : valor.toString().replace(SEPARADOR, " ").trim();
	}
}
