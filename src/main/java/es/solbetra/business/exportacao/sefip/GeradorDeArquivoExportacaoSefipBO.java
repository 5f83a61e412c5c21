/*
 * Builds the SEFIP.RE file of a remittance as fixed-width text lines. gerar opens its own Conexao
 * and loads three things: the entity, the person record whose CPF/CNPJ matches the entity's CNPJ
 * (the source of the address), and the workers with their previdência sums. It then writes each
 * record in turn, ending every line with CRLF. Each record is filled by a Registro, whose fechar
 * rejects any line that is not exactly 359 positions before the closing asterisk. A month-13
 * remittance switches the worker query to December's 13th-salary calculations and changes which
 * value fields are filled.
 */
package es.solbetra.business.exportacao.sefip;

import es.brucutu.model.Arquivo;
import es.brucutu.model.Competencia;
import es.brucutu.utils.TreatString;
import es.dao.Conexao;
import es.dao.ConsultaComParametros;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.PessoaModel;
import es.solbetra.model.SrhPrevidenciaVigenciaModel;
import es.solbetra.model.SrhCargoModel;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpPrevidenciaType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Monta o arquivo SEFIP.RE (layout SEFIP 8.4, registros de 360 posições) da remessa: 00 (responsável),
 * 10 (empresa), 12 (informações adicionais), 30 (um por trabalhador do regime geral com cálculo
 * homologado na competência) e 90 (fim do arquivo).
 */
public class GeradorDeArquivoExportacaoSefipBO {

	private static final String NOME_ARQUIVO = "SEFIP.RE";
	/**
	 * Line length including the asterisk that fechar appends.
	 */
	private static final int TAMANHO_REGISTRO = 360;
	/**
	 * Month number that marks a 13th-salary remittance; it is tested only through
	 * ehDecimoTerceiro.
	 */
	private static final int MES_DECIMO_TERCEIRO = 13;
	/**
	 * Inscription type written before every CNPJ field in the file.
	 */
	private static final String INSCRICAO_CNPJ = "1";
	// Órgão do poder público: FPAS 582, sem outras entidades, GPS 2402, CNAE 8411-6/00.
	private static final String FPAS_ORGAO_PUBLICO = "582";
	private static final String CODIGO_OUTRAS_ENTIDADES = "0000";
	private static final String CODIGO_GPS_ORGAO_PUBLICO = "2402";
	private static final String CNAE_ADMINISTRACAO_PUBLICA = "8411600";
	/**
	 * Two-digit category codes in the form Trabalhador builds them. They set the FGTS flag of
	 * record 00 and decide whether record 30 repeats the admission date.
	 */
	private static final List<String> CATEGORIAS_COM_FGTS = Arrays.asList("01", "03", "04", "05", "06", "07");
	/**
	 * In month 13 the worker query keeps only these calculation types; in any other month it
	 * excludes them.
	 */
	private static final List<TpCalculoType> TIPOS_CALCULO_DECIMO = Arrays.asList(TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP);

	public Arquivo gerar(SrhRemessaSefipModel remessa) {
		if (remessa == null) {
			throw new IllegalArgumentException("Remessa SEFIP não encontrada");
		}
		// A connection of its own, closed once the file is built and separate from any connection
		// the caller holds.
		try (Conexao conexao = new Conexao()) {
			EntidadeModel entidade = conexao.buscar(EntidadeModel.class, remessa.getEntidade().getCodEntidade());
			PessoaModel pessoaEntidade = buscarPessoaDaEntidade(conexao, entidade);
			// Workers are loaded before any writing because record 00 needs them for its FGTS
			// flag.
			List<Trabalhador> trabalhadores = buscarTrabalhadores(conexao, remessa);

			StringBuilder conteudo = new StringBuilder();
			conteudo.append(registro00(remessa, entidade, pessoaEntidade, trabalhadores)).append("\r\n");
			conteudo.append(registro10(conexao, remessa, entidade, pessoaEntidade)).append("\r\n");
			conteudo.append(registro12(remessa, entidade)).append("\r\n");
			for (Trabalhador trabalhador : trabalhadores) {
				conteudo.append(registro30(remessa, entidade, trabalhador)).append("\r\n");
			}
			conteudo.append(registro90()).append("\r\n");
			// Registro writes only capitals A to Z, digits, spaces and the closing asterisk, so
			// each record becomes 360 bytes plus CRLF.
			return new Arquivo(NOME_ARQUIVO, conteudo.toString().getBytes(StandardCharsets.ISO_8859_1));
		}
	}

	private String registro00(SrhRemessaSefipModel remessa, EntidadeModel entidade, PessoaModel pessoaEntidade, List<Trabalhador> trabalhadores) {
		// True when any worker has an FGTS category; an empty worker list gives false.
		boolean haFgts = trabalhadores.stream().anyMatch(t -> CATEGORIAS_COM_FGTS.contains(t.categoria));
		Registro r = new Registro();
		r.texto("00", 2);
		r.brancos(51);
		r.texto("1", 1); // arquivo SEFIP
		r.texto(INSCRICAO_CNPJ, 1);
		r.numero(entidade.getCnpj(), 14);
		r.texto(entidade.getNome(), 30);
		r.texto(entidade.getNome(), 20);
		r.texto(enderecoCompleto(pessoaEntidade), 50);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getBairro(), 20);
		r.numero(pessoaEntidade == null ? null : pessoaEntidade.getCep(), 8);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getCidade(), 20);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getUf(), 2);
		// A null number writes 12 blanks, not zeros.
		r.numero(null, 12);
		r.brancos(60);
		// Four-digit year then two-digit month, so a 13th-salary remittance ends in 13.
		r.numero(competencia(remessa), 6);
		// Recolhimento code zero-padded to three digits, or three blanks when it is null.
		r.numero(remessa.getCodigoRecolhimento() == null ? null : remessa.getCodigoRecolhimento().toString(), 3);
		// Writes 1 only when some worker has an FGTS category and the month is not 13; otherwise
		// the position is a blank.
		r.texto(haFgts && !ehDecimoTerceiro(remessa) ? "1" : "", 1);
		r.brancos(1); // modalidade: recolhimento ao FGTS e declaração à previdência
		r.brancos(8);
		r.texto("1", 1); // recolhimento da previdência no prazo
		r.brancos(8);
		r.brancos(7);
		r.texto(INSCRICAO_CNPJ, 1);
		r.numero(entidade.getCnpj(), 14);
		r.brancos(18);
		return r.fechar();
	}

	private String registro10(Conexao conexao, SrhRemessaSefipModel remessa, EntidadeModel entidade, PessoaModel pessoaEntidade) {
		Registro r = new Registro();
		r.texto("10", 2);
		r.texto(INSCRICAO_CNPJ, 1);
		r.numero(entidade.getCnpj(), 14);
		r.zeros(36);
		r.texto(entidade.getNome(), 40);
		r.texto(enderecoCompleto(pessoaEntidade), 50);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getBairro(), 20);
		r.numero(pessoaEntidade == null ? null : pessoaEntidade.getCep(), 8);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getCidade(), 20);
		r.texto(pessoaEntidade == null ? null : pessoaEntidade.getUf(), 2);
		r.numero(null, 12);
		r.texto("N", 1);
		r.numero(CNAE_ADMINISTRACAO_PUBLICA, 7);
		r.texto("N", 1);
		// Two-digit RAT rate from aliquotaRat, or two blanks when no vigência or rate is found.
		r.numero(aliquotaRat(conexao, remessa), 2);
		r.texto("0", 1); // sem centralização
		r.texto("1", 1); // não optante do SIMPLES
		r.numero(FPAS_ORGAO_PUBLICO, 3);
		r.numero(CODIGO_OUTRAS_ENTIDADES, 4);
		r.numero(CODIGO_GPS_ORGAO_PUBLICO, 4);
		r.brancos(5);
		// Totals stored on the remittance, written in cents; a null total writes zeros.
		r.valor(remessa.getTotalSalarioFamilia(), 15);
		r.valor(remessa.getTotalSalarioMaternidade(), 15);
		r.valor(null, 15);
		r.texto("0", 1);
		r.valor(null, 14);
		r.brancos(3);
		r.brancos(4);
		r.brancos(9);
		r.zeros(45);
		r.brancos(4);
		return r.fechar();
	}

	private String registro12(SrhRemessaSefipModel remessa, EntidadeModel entidade) {
		Registro r = new Registro();
		r.texto("12", 2);
		r.texto(INSCRICAO_CNPJ, 1);
		r.numero(entidade.getCnpj(), 14);
		r.zeros(36);
		// The only value of this record taken from the remittance; the other value fields are
		// zero-filled.
		r.valor(remessa.getValorTotalDeducao13SalarioLicencaMaternidade(), 15);
		r.valor(null, 15);
		r.brancos(1);
		r.valor(null, 15);
		r.valor(null, 15);
		r.brancos(11);
		r.brancos(4);
		r.brancos(5);
		r.brancos(6);
		r.brancos(6);
		r.valor(null, 15);
		r.brancos(6);
		r.brancos(6);
		r.zeros(165);
		r.brancos(21);
		return r.fechar();
	}

	private String registro30(SrhRemessaSefipModel remessa, EntidadeModel entidade, Trabalhador t) {
		// Every date field is ddMMyyyy in eight positions, and a null date leaves eight blanks.
		SimpleDateFormat data = new SimpleDateFormat("ddMMyyyy");
		boolean decimoTerceiro = ehDecimoTerceiro(remessa);
		Registro r = new Registro();
		r.texto("30", 2);
		r.texto(INSCRICAO_CNPJ, 1);
		r.numero(entidade.getCnpj(), 14);
		r.brancos(1);
		r.brancos(14);
		r.numero(t.pis, 11);
		r.texto(t.dataAdmissao == null ? "" : data.format(t.dataAdmissao), 8);
		r.numero(t.categoria, 2);
		r.texto(t.nome, 70);
		r.numero(t.matricula == null ? null : t.matricula.toString(), 11);
		r.numero(t.ctps, 7);
		r.numero(t.serieCtps, 5);
		// The admission date is repeated here only for FGTS categories; other workers get blanks.
		r.texto(CATEGORIAS_COM_FGTS.contains(t.categoria) && t.dataAdmissao != null ? data.format(t.dataAdmissao) : "", 8);
		r.texto(t.dataNascimento == null ? "" : data.format(t.dataNascimento), 8);
		r.texto(t.cbo, 5);
		// Take baseSemDecimo 1000.00 and baseDecimo 200.00. In a regular month this field gets
		// 100000 and the next gets 20000; after the discount the same two values repeat, and the
		// last value field is 0. In month 13 this field and those two repeats are 0, while the
		// next field and the last both carry the 13th base.
		r.valor(decimoTerceiro ? null : t.baseSemDecimo, 15);
		r.valor(t.baseDecimo, 15);
		r.brancos(2);
		r.texto(t.ocorrencia, 2);
		// Sum of the previdência discount items, written as absolute cents.
		r.valor(t.desconto, 15);
		r.valor(decimoTerceiro ? null : t.baseSemDecimo, 15);
		r.valor(decimoTerceiro ? null : t.baseDecimo, 15);
		r.valor(decimoTerceiro ? t.baseDecimo : null, 15);
		r.brancos(98);
		return r.fechar();
	}

	private String registro90() {
		Registro r = new Registro();
		r.texto("90", 2);
		// A fixed filler of 51 positions; with the 306 blanks that follow, the line reaches the
		// 359 that fechar checks.
		r.texto("999999999999999999999999999999999999999999999999999", 51);
		r.brancos(306);
		return r.fechar();
	}

	/**
	 * Os trabalhadores do regime geral com cálculo homologado na competência (a 13ª lê os cálculos de
	 * 13º salário de dezembro), com as bases e o desconto da previdência somados por tipo de verba.
	 */
	@SuppressWarnings("unchecked")
	private List<Trabalhador> buscarTrabalhadores(Conexao conexao, SrhRemessaSefipModel remessa) {
		boolean decimoTerceiro = ehDecimoTerceiro(remessa);
		ConsultaComParametros consulta = new ConsultaComParametros(Object[].class);
		// One row per person, calculation type, verba type and rescission group, with the item
		// values summed. The rows are merged per person below.
		consulta.concatenar(" SELECT pessoaPublica.idPessoaPublica, calculo.tpCalculo, verba.tpVerba, verba.tpGrupoVerbaRescisao, SUM(item.valor) ");
		consulta.concatenar(" FROM SrhItemCalculoModel item ");
		consulta.concatenar(" JOIN item.verba verba ");
		consulta.concatenar(" JOIN item.calculo calculo ");
		consulta.concatenar(" JOIN calculo.execucao execucao ");
		consulta.concatenar(" JOIN calculo.competencia competencia ");
		consulta.concatenar(" JOIN calculo.previdencia previdencia ");
		consulta.concatenar(" JOIN calculo.pessoaPublica pessoaPublica ");
		consulta.concatenar(" WHERE pessoaPublica.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND competencia.nrMesCompetencia = :mes ");
		consulta.concatenar(" AND competencia.nrAnoCompetencia = :ano ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :rgps ");
		// Only verbas of the previdência lançamento type, of the base or discount kind, feed the
		// sums.
		consulta.concatenar(" AND verba.tipoLancamento = :previdencia ");
		consulta.concatenar(" AND verba.tpVerba IN (:tiposVerba) ");
		consulta.concatenar(" AND calculo.dtHomologacao IS NOT NULL ");
		consulta.concatenar(" AND execucao.dataCancelamento IS NULL ");
		if (decimoTerceiro) {
			consulta.concatenar(" AND calculo.tpCalculo IN (:tiposCalculo) ");
		} else {
			consulta.concatenar(" AND calculo.tpCalculo NOT IN (:tiposCalculo) ");
		}
		consulta.concatenar(" GROUP BY pessoaPublica.idPessoaPublica, calculo.tpCalculo, verba.tpVerba, verba.tpGrupoVerbaRescisao ");
		consulta.adicionarParametro("codEntidade", remessa.getEntidade().getCodEntidade());
		// Month 13 reads the December competence of the same year; other remittances read their
		// own month.
		consulta.adicionarParametro("mes", decimoTerceiro ? 12 : remessa.getMes());
		consulta.adicionarParametro("ano", remessa.getAno());
		consulta.adicionarParametro("rgps", TpPrevidenciaType.RGPS);
		consulta.adicionarParametro("previdencia", TpCodigoSistemaType.PREVIDENCIA);
		consulta.adicionarParametro("tiposVerba", Arrays.asList(TpVerbaType.BASE_CALCULO, TpVerbaType.DESCONTO));
		consulta.adicionarParametro("tiposCalculo", TIPOS_CALCULO_DECIMO);

		// Keyed by idPessoaPublica, so each person is loaded with one buscar and built once,
		// whatever the number of rows.
		Map<Integer, Trabalhador> trabalhadores = new LinkedHashMap<Integer, Trabalhador>();
		for (Object[] registro : (List<Object[]>) conexao.buscar(consulta)) {
			Integer idPessoaPublica = (Integer) registro[0];
			Trabalhador trabalhador = trabalhadores.get(idPessoaPublica);
			if (trabalhador == null) {
				trabalhador = new Trabalhador(conexao.buscar(SrhPessoaPublicaModel.class, idPessoaPublica));
				trabalhadores.put(idPessoaPublica, trabalhador);
			}
			BigDecimal valor = registro[4] == null ? BigDecimal.ZERO : (BigDecimal) registro[4];
			// In month 13 every base counts as 13th salary; otherwise only bases in rescission
			// group DECIMO do. For example, rows for a base with no group (3000), a base in DECIMO
			// (500) and a discount (330) give baseSemDecimo 3000, baseDecimo 500 and desconto 330.
			boolean verbaDeDecimo = decimoTerceiro || TpGrupoVerbaRescisaoType.DECIMO.equals(registro[3]);
			if (TpVerbaType.DESCONTO.equals(registro[2])) {
				trabalhador.desconto = trabalhador.desconto.add(valor);
			} else if (verbaDeDecimo) {
				trabalhador.baseDecimo = trabalhador.baseDecimo.add(valor);
			} else {
				trabalhador.baseSemDecimo = trabalhador.baseSemDecimo.add(valor);
			}
		}
		List<Trabalhador> lista = new ArrayList<Trabalhador>(trabalhadores.values());
		// Sorted by PIS, then admission date, then category; nulls sort first, as an empty string
		// or the epoch date.
		lista.sort(Comparator.comparing((Trabalhador t) -> t.pis == null ? "" : t.pis)
				.thenComparing(t -> t.dataAdmissao == null ? new Date(0) : t.dataAdmissao)
				.thenComparing(t -> t.categoria == null ? "" : t.categoria));
		return lista;
	}

	private PessoaModel buscarPessoaDaEntidade(Conexao conexao, EntidadeModel entidade) {
		// Without a CNPJ no address is found, and the address fields of records 00 and 10 come out
		// blank.
		if (entidade.getCnpj() == null) {
			return null;
		}
		ConsultaComParametros consulta = new ConsultaComParametros(PessoaModel.class);
		consulta.concatenar(" SELECT pessoa FROM PessoaModel pessoa WHERE pessoa.cpfOuCnpj IN (:cnpjs) ORDER BY pessoa.codPessoa ");
		// Matches the CNPJ either as stored or as digits only; with several matches, the lowest
		// codPessoa wins.
		consulta.adicionarParametro("cnpjs", Arrays.asList(entidade.getCnpj(), somenteDigitos(entidade.getCnpj())));
		return conexao.buscarPrimeiroResultado(consulta);
	}

	/** Alíquota RAT da vigência do regime geral na competência, com uma casa decimal e sem vírgula (2% = 20). */
	private String aliquotaRat(Conexao conexao, SrhRemessaSefipModel remessa) {
		ConsultaComParametros consulta = new ConsultaComParametros(SrhPrevidenciaVigenciaModel.class);
		consulta.concatenar(" SELECT vigencia FROM SrhPrevidenciaVigenciaModel vigencia ");
		consulta.concatenar(" JOIN vigencia.previdencia previdencia ");
		consulta.concatenar(" WHERE previdencia.entidade.codEntidade = :codEntidade ");
		consulta.concatenar(" AND previdencia.tpPrevidencia = :rgps ");
		consulta.concatenar(" AND vigencia.dtVigenciaPrevidencia <= :data ");
		consulta.concatenar(" ORDER BY vigencia.dtVigenciaPrevidencia DESC, vigencia.idPrevidenciaVigencia DESC ");
		consulta.adicionarParametro("codEntidade", remessa.getEntidade().getCodEntidade());
		consulta.adicionarParametro("rgps", TpPrevidenciaType.RGPS);
		// Month 13 is capped at 12, so the vigência in force on the last day of December is used.
		// The latest start date wins, then the highest id.
		consulta.adicionarParametro("data", new Competencia(remessa.getAno(), Math.min(remessa.getMes(), 12)).getUltimoDia());
		SrhPrevidenciaVigenciaModel vigencia = conexao.buscarPrimeiroResultado(consulta);
		if (vigencia == null || vigencia.getVlAliquotaPatronalRat() == null) {
			return null;
		}
		// The percentage times ten, rounded half up: for example, 1.5 gives 15, and 0.25 gives
		// 2.5, which rounds to 3.
		return vigencia.getVlAliquotaPatronalRat().multiply(BigDecimal.TEN).setScale(0, RoundingMode.HALF_UP).toPlainString();
	}

	private String competencia(SrhRemessaSefipModel remessa) {
		return String.format("%04d%02d", remessa.getAno(), remessa.getMes());
	}

	private boolean ehDecimoTerceiro(SrhRemessaSefipModel remessa) {
		// The null check comes before unboxing, and a null month counts as a regular month.
		return remessa.getMes() != null && remessa.getMes() == MES_DECIMO_TERCEIRO;
	}

	private String enderecoCompleto(PessoaModel pessoa) {
		if (pessoa == null || pessoa.getEndereco() == null) {
			return null;
		}
		// Street and number joined by a space; with no street the result is null even when a
		// number exists.
		return pessoa.getNumero() == null ? pessoa.getEndereco() : pessoa.getEndereco() + " " + pessoa.getNumero();
	}

	private static String somenteDigitos(String texto) {
		// Null gives an empty string, which numero writes as blanks.
		return texto == null ? "" : texto.replaceAll("\\D", "");
	}

	/**
	 * Per-worker accumulator: the identity fields are copied from the public person once, and the
	 * three sums grow as query rows are merged.
	 */
	private static class Trabalhador {
		private String pis;
		private Date dataAdmissao;
		private String categoria;
		private String nome;
		private Integer matricula;
		private String ctps;
		private String serieCtps;
		private Date dataNascimento;
		private String cbo;
		private String ocorrencia;
		/**
		 * The sums start at zero so rows can be added to them, and a missing kind writes zeros.
		 */
		private BigDecimal baseSemDecimo = BigDecimal.ZERO;
		private BigDecimal baseDecimo = BigDecimal.ZERO;
		private BigDecimal desconto = BigDecimal.ZERO;

		private Trabalhador(SrhPessoaPublicaModel pessoaPublica) {
			SrhPessoaFisicaModel pessoaFisica = pessoaPublica.getPessoaFisica();
			this.matricula = pessoaPublica.getMatricula();
			this.dataAdmissao = pessoaPublica.getDataInicio();
			// The code is zero-padded to two digits, so 1 becomes 01, the form CATEGORIAS_COM_FGTS
			// uses.
			if (pessoaPublica.getCategoriaTrabSefip() != null && pessoaPublica.getCategoriaTrabSefip().getCodigo() != null) {
				this.categoria = String.format("%02d", pessoaPublica.getCategoriaTrabSefip().getCodigo());
			}
			if (pessoaPublica.getOcorrencia() != null) {
				this.ocorrencia = pessoaPublica.getOcorrencia().getCodigo();
			}
			// Without a pessoaFisica, PIS, name, CTPS and birth date stay null and their fields
			// come out blank.
			if (pessoaFisica != null) {
				this.pis = somenteDigitos(pessoaFisica.getNrPisPasep());
				this.nome = pessoaFisica.getNome();
				this.ctps = somenteDigitos(pessoaFisica.getNrCarteiraTrabalho());
				this.serieCtps = somenteDigitos(pessoaFisica.getNrCarteiraTrabalhoSerie());
				this.dataNascimento = pessoaFisica.getDataNascimento();
			}
			SrhCargoModel cargo = pessoaPublica.getCargo();
			if (cargo != null && cargo.getOcupacao() != null) {
				String nrOcupacao = somenteDigitos(cargo.getOcupacao().getNrOcupacao());
				// A zero followed by the first four digits of the occupation number, so 2521-05
				// gives 02521. With fewer than four digits the CBO stays null and the field is
				// blank.
				this.cbo = nrOcupacao.length() >= 4 ? "0" + nrOcupacao.substring(0, 4) : null;
			}
		}
	}

	/** Um registro de 360 posições: texto em maiúsculas sem acentos à esquerda, números com zeros à esquerda. */
	private static class Registro {
		/**
		 * One record per instance: fields are appended in layout order, and fechar is called once
		 * at the end.
		 */
		private final StringBuilder linha = new StringBuilder();

		private void texto(String valor, int tamanho) {
			// Accents are removed by deleteAccents, letters are upper-cased and any other
			// character becomes a space, so Vila Nova-Sul becomes VILA NOVA SUL. The result is
			// then fitted to tamanho with spaces by ajustaTamanhoADireita.
			String texto = valor == null ? "" : TreatString.deleteAccents(valor).toUpperCase().replaceAll("[^A-Z0-9 ]", " ");
			linha.append(TreatString.ajustaTamanhoADireita(texto, tamanho, ' '));
		}

		private void numero(String valor, int tamanho) {
			String digitos = somenteDigitos(valor);
			// A value with no digits at all (null, empty or only symbols) gives blanks instead of
			// zeros.
			if (digitos.isEmpty()) {
				brancos(tamanho);
				return;
			}
			linha.append(TreatString.ajustaTamanhoAEsquerda(digitos, tamanho, '0'));
		}

		private void valor(BigDecimal valor, int tamanho) {
			// Absolute value in cents, rounded half up: 1234.5 becomes 123450, then
			// 000000000123450 in 15 positions. Null writes zeros.
			BigDecimal centavos = (valor == null ? BigDecimal.ZERO : valor.abs()).movePointRight(2).setScale(0, RoundingMode.HALF_UP);
			linha.append(TreatString.ajustaTamanhoAEsquerda(centavos.toPlainString(), tamanho, '0'));
		}

		private void zeros(int tamanho) {
			linha.append("0".repeat(tamanho));
		}

		private void brancos(int tamanho) {
			linha.append(" ".repeat(tamanho));
		}

		private String fechar() {
			// The 359 appended positions plus the asterisk make 360. Any other length throws,
			// naming the size and the record type from the first two characters.
			if (linha.length() != TAMANHO_REGISTRO - 1) {
				throw new IllegalStateException("Registro SEFIP com " + (linha.length() + 1) + " posições: " + linha.substring(0, 2));
			}
			return linha.append("*").toString();
		}
	}
}
