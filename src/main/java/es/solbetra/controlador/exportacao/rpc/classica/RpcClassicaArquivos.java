/*
 * Writes positional files in memory for one entity, using the connection and entity code given at
 * construction and keeping no other state between calls. Each public generator queries
 * participants or calculation items and writes the header line, one line per participant and the
 * trailer. It returns null without a file when there is no detail line. gerarFinanceiro relies on
 * somarValoresRpc to add up the calculation items per person into base, participant and sponsor
 * amounts. The numero, texto, valor and data helpers pad each field to its width.
 */
package es.solbetra.controlador.exportacao.rpc.classica;

import es.brucutu.model.Arquivo;
import es.brucutu.utils.TreatDate;
import es.brucutu.utils.TreatString;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.solbetra.business.calculo.function.previdencia.rpc.PrevidenciaComplementarUtil;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhSolicitacaoRPCMagModel;
import es.solbetra.model.SrhSolicitacaoRPCModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Arquivos posicionais da previdência complementar "clássica" (BB Previdência, FF Previdência) e o
 * cadastral do MAG. Linhas terminadas por CR LF, sem acentos: cabeçalho tipo 0, detalhes e trailer
 * tipo 9 com a quantidade de detalhes. O mês 13 representa o décimo terceiro (cálculos de 13º de
 * dezembro). Os valores financeiros vêm dos itens de cálculo cujas verbas usam as funções de RPC
 * (VlBasePrevidenciaComplementar, VlDescontoPrevidenciaComplementar,
 * VlPatronalPrevidenciaComplementar).
 */
public class RpcClassicaArquivos {

	private static final String FIM_LINHA = "\r\n";
	/**
	 * The trailing parenthesis means a formula matches only where it calls the function, compared
	 * against the upper-cased formula.
	 */
	private static final String FUNCAO_BASE = "VLBASEPREVIDENCIACOMPLEMENTAR(";
	private static final String FUNCAO_DESCONTO = "VLDESCONTOPREVIDENCIACOMPLEMENTAR(";
	private static final String FUNCAO_PATRONAL = "VLPATRONALPREVIDENCIACOMPLEMENTAR(";

	private Conexao conexao;
	private Integer codEntidade;

	public RpcClassicaArquivos(Conexao conexao, Integer codEntidade) {
		this.conexao = conexao;
		this.codEntidade = codEntidade;
	}

	/**
	 * Participantes com solicitação de RPC vigente na competência: tipo 1 com CPF, matrícula, nome,
	 * nascimento, sexo, data e alíquota da adesão. Null quando não há participantes.
	 */
	public Arquivo gerarCadastral(String nomeArquivo, String codPlano, String codPatrocinadora, Integer mes, Integer ano) {
		// Month 13 is treated as December for the validity of requests and for the date limit.
		SrhCompetenciaModel competencia = competenciaReferencia(mes, ano);
		StringBuilder conteudo = new StringBuilder();
		// The header keeps the month as given, so 13 is written as 13.
		conteudo.append(cabecalho(codPlano, codPatrocinadora, mes, ano));
		int quantidade = 0;
		// Lists participants whose requests start up to the last day of the competência; a
		// participant for whom solicitacaoVigente finds no request is skipped.
		for (SrhPessoaPublicaModel pessoaPublica : listarParticipantesRpc(competencia)) {
			SrhSolicitacaoRPCModel solicitacao = PrevidenciaComplementarUtil.solicitacaoVigente(pessoaPublica.getListSolicitacaoRPC(), competencia);
			if (solicitacao == null) {
				continue;
			}
			// The detail is 109 characters when values fit: type 1, identification (95), adhesion
			// date (8) and rate (5).
			StringBuilder linha = new StringBuilder("1");
			linha.append(identificacao(pessoaPublica));
			linha.append(data(solicitacao.getData()));
			// The rate is written in hundredths: 8.5 becomes 00850.
			linha.append(valor(solicitacao.getValorAliquota(), 5));
			conteudo.append(linha).append(FIM_LINHA);
			quantidade++;
		}
		// The header already built is discarded; the caller drops the null.
		if (quantidade == 0) {
			return null;
		}
		conteudo.append("9").append(numero(quantidade, 6)).append(FIM_LINHA);
		return new Arquivo(nomeArquivo, TreatString.deleteAccents(conteudo.toString()).getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Contribuições da competência por participante: tipo 2 com CPF, matrícula, nome, salário de
	 * participação, contribuição do participante e do patrocinador. A do patrocinador é limitada ao
	 * percentual informado sobre o salário de participação (limitado ao subsídio informado) quando
	 * estes são informados. Null quando não há contribuição na competência.
	 */
	public Arquivo gerarFinanceiro(String nomeArquivo, String codPlano, String codPatrocinadora, Integer mes, Integer ano, BigDecimal percentualLimitePatrocinador,
			BigDecimal valorLimiteSalario) {
		Map<SrhPessoaPublicaModel, BigDecimal[]> valoresPorPessoa = somarValoresRpc(mes, ano);
		StringBuilder conteudo = new StringBuilder();
		conteudo.append(cabecalho(codPlano, codPatrocinadora, mes, ano));
		int quantidade = 0;
		for (Map.Entry<SrhPessoaPublicaModel, BigDecimal[]> entrada : valoresPorPessoa.entrySet()) {
			BigDecimal[] valores = entrada.getValue();
			// Positions follow somarValoresRpc: 0 is the base, 1 the participant and 2 the
			// sponsor.
			BigDecimal patronal = valores[2];
			// Example: with base 12000.00, subsidy 10000.00 and percentage 8.5, the salary is
			// capped at 10000.00 and the limit is 850.00, so a sponsor amount of 900.00 is written
			// as 850.00. Without a subsidy the full base is used; without a percentage nothing is
			// capped.
			if (percentualLimitePatrocinador != null) {
				BigDecimal salario = valorLimiteSalario != null && valores[0].compareTo(valorLimiteSalario) > 0 ? valorLimiteSalario : valores[0];
				BigDecimal limite = salario.multiply(percentualLimitePatrocinador).divide(new BigDecimal("100"), 2, RoundingMode.HALF_UP);
				if (patronal.compareTo(limite) > 0) {
					patronal = limite;
				}
			}
			// The detail is 141 characters when values fit: type 2, identification (95) and three
			// 15-digit amounts in cents; base and participant amounts are never capped.
			StringBuilder linha = new StringBuilder("2");
			linha.append(identificacao(entrada.getKey()));
			linha.append(valor(valores[0], 15));
			linha.append(valor(valores[1], 15));
			linha.append(valor(patronal, 15));
			conteudo.append(linha).append(FIM_LINHA);
			quantidade++;
		}
		// Zero only when no calculation item matched, since every map entry writes a line.
		if (quantidade == 0) {
			return null;
		}
		conteudo.append("9").append(numero(quantidade, 6)).append(FIM_LINHA);
		return new Arquivo(nomeArquivo, TreatString.deleteAccents(conteudo.toString()).getBytes(StandardCharsets.ISO_8859_1));
	}

	/**
	 * Participantes do MAG inscritos até o fim da competência (a última inscrição de cada um): tipo
	 * 1 com patrocinador, órgão, identificação, tipo de participante (sigla), tipo de cadastro, data
	 * da inscrição e percentual de contribuição. Null quando não há inscritos.
	 */
	public Arquivo gerarCadastralMag(String nomeArquivo, String codPatrocinadora, String codOrgao, Integer mes, Integer ano) {
		SrhCompetenciaModel competencia = competenciaReferencia(mes, ano);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhSolicitacaoRPCMagModel.class);
		consulta.concatenar(" SELECT solicitacao FROM SrhSolicitacaoRPCMagModel solicitacao ");
		consulta.concatenar(" JOIN FETCH solicitacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Requests without an inscription date are kept as well.
		consulta.concatenar(" AND (solicitacao.dataInscricao IS NULL OR solicitacao.dataInscricao <= :ultimoDia) ");
		// Ordered by inscription date within each matrícula, so the put below leaves each person's
		// latest request.
		consulta.concatenar(" ORDER BY pessoaPublica.matricula, solicitacao.dataInscricao ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ultimoDia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		List<SrhSolicitacaoRPCMagModel> solicitacoes = conexao.buscar(consulta);

		// Keyed by person id. A LinkedHashMap keeps each key at its first insertion, so the file
		// stays in matrícula order even though later puts replace the value.
		Map<Integer, SrhSolicitacaoRPCMagModel> ultimaPorPessoa = new LinkedHashMap<Integer, SrhSolicitacaoRPCMagModel>();
		for (SrhSolicitacaoRPCMagModel solicitacao : solicitacoes) {
			ultimaPorPessoa.put(solicitacao.getPessoaPublica().getIdPessoaPublica(), solicitacao);
		}
		if (ultimaPorPessoa.isEmpty()) {
			return null;
		}
		StringBuilder conteudo = new StringBuilder();
		// Here the header's plan field carries codOrgao.
		conteudo.append(cabecalho(codOrgao, codPatrocinadora, mes, ano));
		for (SrhSolicitacaoRPCMagModel solicitacao : ultimaPorPessoa.values()) {
			StringBuilder linha = new StringBuilder("1");
			linha.append(identificacao(solicitacao.getPessoaPublica()));
			// The sigla is cut to one character; a null type gives a blank.
			linha.append(texto(solicitacao.getTipoPessoaParticipanteRpcMag() == null ? null : solicitacao.getTipoPessoaParticipanteRpcMag().getSigla(), 1));
			// Writes the cadastro type's enum name, up to 20 characters.
			linha.append(texto(solicitacao.getTipoPessoaCadastroRpcMag() == null ? null : solicitacao.getTipoPessoaCadastroRpcMag().name(), 20));
			linha.append(data(solicitacao.getDataInscricao()));
			linha.append(valor(solicitacao.getPercentualContribuicao(), 5));
			conteudo.append(linha).append(FIM_LINHA);
		}
		// The trailer counts people, not requests.
		conteudo.append("9").append(numero(ultimaPorPessoa.size(), 6)).append(FIM_LINHA);
		return new Arquivo(nomeArquivo, TreatString.deleteAccents(conteudo.toString()).getBytes(StandardCharsets.ISO_8859_1));
	}

	private List<SrhPessoaPublicaModel> listarParticipantesRpc(SrhCompetenciaModel competencia) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPessoaPublicaModel.class);
		// DISTINCT because a person may have several requests; results are ordered by matrícula.
		consulta.concatenar(" SELECT DISTINCT pessoaPublica FROM SrhSolicitacaoRPCModel solicitacao ");
		consulta.concatenar(" JOIN solicitacao.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND solicitacao.data <= :ultimoDia ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		// Uses the same end-of-last-day limit as gerarCadastralMag, taken from the reference
		// competência.
		consulta.adicionarParametro("ultimoDia", TreatDate.ajustaHoraPara23e59(competencia.getUltimoDia()));
		return conexao.buscar(consulta);
	}

	/**
	 * Por pessoa pública, na ordem da matrícula: [salário de participação, contribuição do
	 * participante, contribuição do patrocinador].
	 */
	private Map<SrhPessoaPublicaModel, BigDecimal[]> somarValoresRpc(Integer mes, Integer ano) {
		// Month 13 selects the three 13th-salary calculation types of December instead of the
		// monthly calculation.
		boolean decimoTerceiro = Integer.valueOf(13).equals(mes);
		List<TpCalculoType> tiposCalculo = decimoTerceiro
				? Arrays.asList(TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP)
				: Arrays.asList(TpCalculoType.MENSAL);
		ConsultaComParametros consulta = new ConsultaComParametros(SrhItemCalculoModel.class);
		consulta.concatenar(" SELECT item FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN FETCH item.calculo calculo ");
		consulta.concatenar(" JOIN FETCH item.verba verba ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN FETCH calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" JOIN pessoaPublica.entidade entidade ");
		consulta.concatenar(" WHERE entidade.codEntidade = :codEntidade ");
		// Items of cancelled executions are left out.
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		// The LIKE patterns use the upper-case function names against the upper-cased formula, so
		// any letter case in the formula matches.
		consulta.concatenar(" AND (UPPER(verba.dsVerbaFormula) LIKE :base OR UPPER(verba.dsVerbaFormula) LIKE :desconto OR UPPER(verba.dsVerbaFormula) LIKE :patronal) ");
		consulta.concatenar(" ORDER BY pessoaPublica.matricula ");
		consulta.adicionarParametro("codEntidade", codEntidade);
		consulta.adicionarParametro("ano", ano);
		// 13 is queried as 12, matching the December 13th-salary calculations.
		consulta.adicionarParametro("mes", decimoTerceiro ? Integer.valueOf(12) : mes);
		consulta.adicionarParametro("tiposCalculo", tiposCalculo);
		consulta.adicionarParametro("base", "%" + FUNCAO_BASE + "%");
		consulta.adicionarParametro("desconto", "%" + FUNCAO_DESCONTO + "%");
		consulta.adicionarParametro("patronal", "%" + FUNCAO_PATRONAL + "%");
		List<SrhItemCalculoModel> itens = conexao.buscar(consulta);

		Map<SrhPessoaPublicaModel, BigDecimal[]> valores = new LinkedHashMap<SrhPessoaPublicaModel, BigDecimal[]>();
		for (SrhItemCalculoModel item : itens) {
			// Spaces are removed before classifying. A formula holding the base function counts as
			// base even if it also holds another, and any item matching neither base nor
			// participant is taken as sponsor.
			String formula = item.getVerba().getDsVerbaFormula().replace(" ", "").toUpperCase();
			int posicao = formula.contains(FUNCAO_BASE) ? 0 : formula.contains(FUNCAO_DESCONTO) ? 1 : 2;
			// Keeps one array per person, as judged by the model's equals and hashCode; the
			// LinkedHashMap keeps the query's matrícula order.
			BigDecimal[] soma = valores.computeIfAbsent(item.getCalculo().getPessoaPublica(), p -> new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO });
			// A null item value adds zero; base items of 1000.00 and 500.00 sum to 1500.00.
			soma[posicao] = soma[posicao].add(item.getValor() == null ? BigDecimal.ZERO : item.getValor());
		}
		return valores;
	}

	private SrhCompetenciaModel competenciaReferencia(Integer mes, Integer ano) {
		// 13 becomes 12; other months pass unchanged.
		return new SrhCompetenciaModel(Integer.valueOf(13).equals(mes) ? Integer.valueOf(12) : mes, ano);
	}

	/**
	 * The header is 45 characters when values fit: type 0, plan (20), sponsor (10), year (4),
	 * month (2) and today's date (8). Unlike detail lines, it ends with its own CR LF.
	 */
	private String cabecalho(String codPlano, String codPatrocinadora, Integer mes, Integer ano) {
		StringBuilder linha = new StringBuilder("0");
		linha.append(texto(codPlano, 20));
		linha.append(texto(codPatrocinadora, 10));
		linha.append(numero(ano, 4)).append(numero(mes, 2));
		linha.append(data(new Date()));
		return linha.append(FIM_LINHA).toString();
	}

	private String identificacao(SrhPessoaPublicaModel pessoaPublica) {
		StringBuilder campos = new StringBuilder();
		String cpf = pessoaPublica.getPessoaFisica().getCpf();
		campos.append(numero(cpf == null ? null : cpf.replaceAll("\\D", ""), 11));
		campos.append(numero(pessoaPublica.getMatricula(), 15));
		campos.append(texto(pessoaPublica.getPessoaFisica().getNome(), 60));
		campos.append(data(pessoaPublica.getPessoaFisica().getDataNascimento()));
		// Takes the first letter of the sex enum's name.
		campos.append(texto(pessoaPublica.getPessoaFisica().getTpSexo() == null ? null : pessoaPublica.getPessoaFisica().getTpSexo().name().substring(0, 1), 1));
		return campos.toString();
	}

	/**
	 * Left-pads with zeros: 42 at width 6 gives 000042; null gives all zeros.
	 */
	private static String numero(Object valor, int tamanho) {
		return TreatString.ajustaTamanhoAEsquerda(valor == null ? "" : valor.toString(), tamanho, '0');
	}

	private static String texto(String valor, int tamanho) {
		// Upper-cases, pads with spaces, then cuts to the width, so ABCDEF at width 3 gives ABC.
		String ajustado = TreatString.ajustaTamanhoADireita(valor == null ? "" : valor.toUpperCase(), tamanho, ' ');
		return ajustado.length() > tamanho ? ajustado.substring(0, tamanho) : ajustado;
	}

	/**
	 * Valor com duas casas, sem separador (centavos), alinhado à direita com zeros.
	 */
	private static String valor(BigDecimal valor, int tamanho) {
		// 1234.5 becomes 123450, written 000000000123450 at width 15. A third decimal rounds half
		// up, so 0.125 gives 13. abs drops the sign, so -10.00 is written like 10.00.
		BigDecimal ajustado = (valor == null ? BigDecimal.ZERO : valor).setScale(2, RoundingMode.HALF_UP);
		return numero(ajustado.unscaledValue().abs().toString(), tamanho);
	}

	private static String data(Date data) {
		// Uses ddMMyyyy; null gives eight zeros.
		return data == null ? "00000000" : TreatDate.formatar(data, "ddMMyyyy");
	}
}
