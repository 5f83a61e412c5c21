/*
 * Builds the zip download of an accounting remittance already stored in the database.
 * gerarArquivoDownload loads the remittance by id and rejects it when it is missing or belongs to
 * another entity. It then asks four generators for the empenho, realizavel, retencao and provisao
 * files. Each generator runs the shared consultaLinhas query on its line entity and writes a
 * header plus one line per record through linha. The static helpers turn related entities into
 * codes and yield an empty field when the related entity is null.
 */
package es.solbetra.business.remessa.contabil.geracaoremessa;

import es.brucutu.business.ExceptionBusiness;
import es.brucutu.utils.zip.Compactador;
import es.common.dao.DaoBase;
import es.dao.ConsultaComParametros;
import es.model.scp55.model.Scp55ContaDespesaFonteModel;
import es.model.scp55.model.Scp55FonteRecursoModel;
import es.model.scp55.model.Scp55NaturezaDespesaModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.controlador.remessacontabil.modelview.FormularioEdicaoRemessaContabil;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilEmpenhoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilProvisaoModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilRealizavelModel;
import es.solbetra.model.integracaocontabil.SrhRemessaContabilRetencaoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The file of an accounting remittance for the accounting system: a zip with one semicolon
 * separated file per kind of line (empenhos, realizaveis, retencoes, provisoes).
 */
public class DownloadRemessaContabilBO {

	/**
	 * Because fields are separated by semicolons, linha replaces any semicolon inside a value with
	 * a comma so the column count stays fixed.
	 */
	private static final String SEPARADOR = ";";
	/**
	 * Every line ends with CR LF, including the header and the last data line.
	 */
	private static final String QUEBRA_LINHA = "\r\n";

	private DaoBase dao;

	public DownloadRemessaContabilBO(DaoBase dao) {
		this.dao = dao;
	}

	public byte[] gerarArquivoDownload(FormularioEdicaoRemessaContabil formulario) {
		SrhRemessaContabilModel remessa = dao.find(SrhRemessaContabilModel.class, formulario.getIdRemessaContabil());
		// The entity check means an id belonging to another entity fails the same way as a missing
		// id, with the same message. The remittance's entity and its code must not be null.
		if (remessa == null || !remessa.getEntidade().getCodEntidade().equals(dao.getAuxSession().getCodEntidade())) {
			throw new ExceptionBusiness("Remessa contábil não encontrada.");
		}

		// The four entries are added in this fixed order. Each file holds at least its header
		// line, even when the remittance has no lines of that kind.
		Compactador compactador = new Compactador();
		compactador.adicionarByteArray("empenhos.csv", gerarEmpenhos(remessa));
		compactador.adicionarByteArray("realizaveis.csv", gerarRealizaveis(remessa));
		compactador.adicionarByteArray("retencoes.csv", gerarRetencoes(remessa));
		compactador.adicionarByteArray("provisoes.csv", gerarProvisoes(remessa));
		return compactador.fecharRetornandoZip();
	}

	@SuppressWarnings("unchecked")
	private byte[] gerarEmpenhos(SrhRemessaContabilModel remessa) {
		StringBuilder conteudo = new StringBuilder();
		// Header of 13 columns. The values passed for each data line below follow the same order,
		// so adding a column means changing both.
		conteudo.append(linha("Matrícula", "Nome", "Natureza Despesa", "Conta Despesa", "Fonte Recurso", "Grupo Fonte Padrão", "Fornecedor", "Conta Bancária", "Caixa", "Tipo Contribuição", "Regime Previdência", "Afeta Patrimônio", "Valor"));
		for (SrhRemessaContabilEmpenhoModel empenho : (List<SrhRemessaContabilEmpenhoModel>) dao.buscar(consultaLinhas("SrhRemessaContabilEmpenhoModel", remessa))) {
			// Fonte Recurso comes from the funding source of the expense account, not from a field
			// of the empenho. Afeta Patrimônio is S only for Boolean.TRUE; false and null both
			// give N.
			conteudo.append(linha(matricula(empenho.getPessoaPublica()), nome(empenho.getPessoaPublica()), natureza(empenho.getNaturezaDespesa()), contaDespesa(empenho.getContaDespesaFonte()),
					fonteDaConta(empenho.getContaDespesaFonte()), empenho.getGrupoFontePadrao() == null ? null : empenho.getGrupoFontePadrao().getIdGrupoFontePadrao(), pessoa(empenho.getFornecedor()),
					empenho.getContaBancaria() == null ? null : empenho.getContaBancaria().getIdContaBancaria(), empenho.getCaixa() == null ? null : empenho.getCaixa().getIdCaixa(),
					empenho.getTpContribuicao(), empenho.getTpRegimePrev(), Boolean.TRUE.equals(empenho.getAfetaPatrimonio()) ? "S" : "N", valor(empenho.getValor())));
		}
		// UTF-8 keeps the accented header text such as Matrícula intact. No byte order mark is
		// written.
		return conteudo.toString().getBytes(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private byte[] gerarRealizaveis(SrhRemessaContabilModel remessa) {
		StringBuilder conteudo = new StringBuilder();
		// Header of 8 columns, matched one for one by the values of each realizavel line.
		conteudo.append(linha("Matrícula", "Nome", "Conta Contábil", "Fonte Recurso", "Devedor", "Conta Bancária", "Caixa", "Valor"));
		for (SrhRemessaContabilRealizavelModel realizavel : (List<SrhRemessaContabilRealizavelModel>) dao.buscar(consultaLinhas("SrhRemessaContabilRealizavelModel", remessa))) {
			conteudo.append(linha(matricula(realizavel.getPessoaPublica()), nome(realizavel.getPessoaPublica()), realizavel.getContaContabil() == null ? null : realizavel.getContaContabil().getIdContaContabil(),
					fonte(realizavel.getFonteRecurso()), pessoa(realizavel.getDevedor()), realizavel.getContaBancaria() == null ? null : realizavel.getContaBancaria().getIdContaBancaria(),
					realizavel.getCaixa() == null ? null : realizavel.getCaixa().getIdCaixa(), valor(realizavel.getValor())));
		}
		return conteudo.toString().getBytes(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private byte[] gerarRetencoes(SrhRemessaContabilModel remessa) {
		StringBuilder conteudo = new StringBuilder();
		// Header of 6 columns, matched one for one by the values of each retencao line.
		conteudo.append(linha("Matrícula", "Nome", "Conta Contábil", "Fonte Recurso", "Credor", "Valor"));
		for (SrhRemessaContabilRetencaoModel retencao : (List<SrhRemessaContabilRetencaoModel>) dao.buscar(consultaLinhas("SrhRemessaContabilRetencaoModel", remessa))) {
			conteudo.append(linha(matricula(retencao.getPessoaPublica()), nome(retencao.getPessoaPublica()), retencao.getContaContabil() == null ? null : retencao.getContaContabil().getIdContaContabil(),
					fonte(retencao.getFonteRecurso()), pessoa(retencao.getCredor()), valor(retencao.getValor())));
		}
		return conteudo.toString().getBytes(StandardCharsets.UTF_8);
	}

	@SuppressWarnings("unchecked")
	private byte[] gerarProvisoes(SrhRemessaContabilModel remessa) {
		StringBuilder conteudo = new StringBuilder();
		// Header of 9 columns, matched one for one by the values of each provisao line.
		conteudo.append(linha("Matrícula", "Nome", "Natureza Despesa", "Conta Despesa", "Fonte Recurso", "Regime Previdência", "Ajuste Exercício Anterior", "Estorno", "Valor"));
		for (SrhRemessaContabilProvisaoModel provisao : (List<SrhRemessaContabilProvisaoModel>) dao.buscar(consultaLinhas("SrhRemessaContabilProvisaoModel", remessa))) {
			// Regime, Ajuste and Estorno are written through their toString and left empty when
			// null, unlike the S/N column of the empenho file.
			conteudo.append(linha(matricula(provisao.getPessoaPublica()), nome(provisao.getPessoaPublica()), natureza(provisao.getNaturezaDespesa()), contaDespesa(provisao.getContaDespesaFonte()),
					fonteDaConta(provisao.getContaDespesaFonte()), provisao.getTpRegimePrev(), provisao.getAjusteExAnterior(), provisao.getEstorno(), valor(provisao.getValor())));
		}
		return conteudo.toString().getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * The line entity name is spliced into the query text, while the remittance id is bound as a
	 * parameter. All four callers in this class pass constant names.
	 */
	private static ConsultaComParametros consultaLinhas(String entidadeLinha, SrhRemessaContabilModel remessa) {
		ConsultaComParametros consulta = new ConsultaComParametros();
		consulta.concatenar(" SELECT linha FROM " + entidadeLinha + " linha ");
		// The LEFT JOIN keeps lines without a person, whose Matrícula and Nome then come out
		// empty. FETCH loads the person in the same query as the line.
		consulta.concatenar(" LEFT JOIN FETCH linha.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE linha.remessa.idRemessaContabil = :idRemessaContabil ");
		// Where lines without a person fall in this order depends on how the database sorts nulls.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("idRemessaContabil", remessa.getIdRemessaContabil());
		return consulta;
	}

	/**
	 * Joins the fields with semicolons and ends the line. Null fields become empty, and semicolons
	 * inside a value become commas, e.g. (12, null, "A;B") gives 12;;A,B followed by CR LF.
	 */
	private static String linha(Object... campos) {
		StringBuilder linha = new StringBuilder();
		for (int i = 0; i < campos.length; i++) {
			if (i > 0) {
				linha.append(SEPARADOR);
			}
			linha.append(campos[i] == null ? "" : campos[i].toString().replace(SEPARADOR, ","));
		}
		return linha.append(QUEBRA_LINHA).toString();
	}

	private static Object matricula(SrhPessoaPublicaModel pessoaPublica) {
		return pessoaPublica == null ? null : pessoaPublica.getMatricula();
	}

	private static Object nome(SrhPessoaPublicaModel pessoaPublica) {
		return pessoaPublica == null ? null : pessoaPublica.getNome();
	}

	private static Object natureza(Scp55NaturezaDespesaModel natureza) {
		return natureza == null ? null : natureza.getCodNaturezaDespesa();
	}

	private static Object contaDespesa(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		// Gives the projeto/atividade identification string of the expense account. It is empty
		// when either the link or the account is missing.
		return contaDespesaFonte == null || contaDespesaFonte.getContaDespesa() == null ? null : contaDespesaFonte.getContaDespesa().getIdentificacaoProjetoAtividade();
	}

	private static Object fonteDaConta(Scp55ContaDespesaFonteModel contaDespesaFonte) {
		// Gives the funding source of the expense account and falls back to empty through fonte
		// when the link or its source is null.
		return contaDespesaFonte == null ? null : fonte(contaDespesaFonte.getFonteRecurso());
	}

	private static Object fonte(Scp55FonteRecursoModel fonteRecurso) {
		return fonteRecurso == null ? null : fonteRecurso.getCodFonteRecurso();
	}

	private static Object pessoa(PessoaModel pessoa) {
		return pessoa == null ? null : pessoa.getCodPessoa();
	}

	private static String valor(BigDecimal valor) {
		// Always two decimals, rounded half-even and in plain notation, and null becomes 0.00. For
		// example, 10.125 gives 10.12, 10.135 gives 10.14, and 1E+3 gives 1000.00.
		return valor == null ? "0.00" : valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).toPlainString();
	}
}
