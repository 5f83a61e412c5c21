/*
 * Builds the whole file as one String and only then turns it into bytes. Both writers emit a
 * header, one detail record per item in list order, and trailers whose counts and totals come from
 * that same loop, with every record ending in CRLF, the last included. Field text comes from
 * helpers: num and valor fill with '0', alfa and brancos with ' ' after upper-casing. Everything
 * is static and keeps no state between calls.
 */
package es.solbetra.business.remessabanco;

import es.brucutu.utils.TrataNumero;
import es.brucutu.utils.TreatString;
import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhFormaPagPessoaPublicaModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoItemModel;
import es.solbetra.model.exportacao.banco.SrhRemessaBancoModel;
import es.solbetra.types.remessa.banco.TpLayoutArquivoBancoType;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Writes the payment remittance file for the bank: the FEBRABAN 240 layout (salary credit, segment
 * A) for the 240-position layouts and the others, and the FEBRABAN 150 layout for the 150-position
 * ones (SIACC/SICOV 150, DEB 473).
 */
public class ArquivoRemessaBanco {

	private static final String QUEBRA_LINHA = "\r\n";

	/**
	 * Strips accents and encodes in ISO-8859-1, where every char becomes exactly one byte, so
	 * character positions and byte positions of the fixed-width fields agree.
	 */
	public static byte[] gerar(SrhRemessaBancoModel remessa, EntidadeModel entidade, String nomeBanco, List<SrhRemessaBancoItemModel> itens) {
		String conteudo = ehLayout150(remessa.getLayout()) ? gerar150(remessa, entidade, nomeBanco, itens) : gerar240(remessa, entidade, nomeBanco, itens);
		return TreatString.deleteAccents(conteudo).getBytes(StandardCharsets.ISO_8859_1);
	}

	/**
	 * Only these three layouts go to the 150 writer; every other layout, including the 200 one,
	 * goes to gerar240. A null layout also falls to 240, since equals against null is false.
	 */
	static boolean ehLayout150(TpLayoutArquivoBancoType layout) {
		return TpLayoutArquivoBancoType.CEF_SIACC150.equals(layout) || TpLayoutArquivoBancoType.CEF_SICOV150.equals(layout) || TpLayoutArquivoBancoType.BB_DEB473.equals(layout);
	}

	private static String gerar240(SrhRemessaBancoModel remessa, EntidadeModel entidade, String nomeBanco, List<SrhRemessaBancoItemModel> itens) {
		String banco = num(remessa.getCodBanco(), 3);
		String cnpj = num(TreatString.removeMascaraDocumento(entidade.getCnpj()), 14);
		// Company account block reused by both headers: 5-digit agency, a blank, 12-digit account,
		// one digit char and a blank, 20 chars in all.
		String contaEmpresa = num(remessa.getAgenciaEmpresa(), 5) + " " + num(remessa.getContaEmpresa(), 12) + alfa(remessa.getDigitoContaEmpresa(), 1) + " ";
		// The generation date feeds the header date and time and is the fallback payment date.
		Date agora = remessa.getDataGeracao();
		StringBuilder arquivo = new StringBuilder();

		StringBuilder header = new StringBuilder();
		header.append(banco).append("0000").append("0").append(brancos(9)).append("2").append(cnpj).append(alfa(remessa.getCodigoConvenio(), 20)).append(contaEmpresa)
				.append(alfa(entidade.getNome(), 30)).append(alfa(nomeBanco, 30)).append(brancos(10)).append("1").append(new SimpleDateFormat("ddMMyyyy").format(agora))
				.append(new SimpleDateFormat("HHmmss").format(agora)).append(num(remessa.getNrSequencialArquivo(), 6)).append("089").append("00000").append(brancos(69));
		arquivo.append(header).append(QUEBRA_LINHA);

		StringBuilder headerLote = new StringBuilder();
		headerLote.append(banco).append("0001").append("1").append("C").append("30").append("01").append("045").append(" ").append("2").append(cnpj)
				.append(alfa(remessa.getCodigoConvenio(), 20)).append(contaEmpresa).append(alfa(entidade.getNome(), 30)).append(brancos(40)).append(brancos(30))
				.append(zeros(5)).append(brancos(15)).append(brancos(20)).append(zeros(8)).append(brancos(2)).append(brancos(18));
		arquivo.append(headerLote).append(QUEBRA_LINHA);

		// Payment date for every segment A; when none is set on the remittance, the generation
		// date is used.
		String dataPagamento = new SimpleDateFormat("ddMMyyyy").format(remessa.getDataPagamento() != null ? remessa.getDataPagamento() : agora);
		BigDecimal total = BigDecimal.ZERO;
		int sequencial = 0;
		for (SrhRemessaBancoItemModel item : itens) {
			SrhFormaPagPessoaPublicaModel forma = item.getFormaPagamento();
			AgenciaModel agencia = forma.getAgencia();
			// Numbers the segments from 1 inside the single lot; its final value later gives the
			// record counts.
			sequencial++;
			total = total.add(item.getVlLiquidoCalculo());
			StringBuilder segmentoA = new StringBuilder();
			segmentoA.append(banco).append("0001").append("3").append(num(sequencial, 5)).append("A").append("0").append("00").append("000")
					.append(num(agencia.getPk().getCodBanco(), 3)).append(num(agencia.getPk().getCodAgencia(), 5)).append(alfa(agencia.getDigito(), 1))
					.append(num(forma.getNrContaBancaria(), 12)).append(alfa(forma.getNrContaBancariaDigito(), 1)).append(" ").append(alfa(item.getPessoaPublica().getNome(), 30))
					.append(alfa(String.valueOf(item.getPessoaPublica().getMatricula()), 20)).append(dataPagamento).append("BRL").append(zeros(15))
					.append(valor(item.getVlLiquidoCalculo(), 15)).append(brancos(20)).append(zeros(8)).append(zeros(15)).append(brancos(40)).append(brancos(2))
					.append(brancos(5)).append(brancos(2)).append(brancos(3)).append("0").append(brancos(10));
			arquivo.append(segmentoA).append(QUEBRA_LINHA);
		}

		StringBuilder trailerLote = new StringBuilder();
		// Lot record count is the details plus the lot header and trailer, so 3 items give
		// sequencial + 2 = 000005. The total is the sum of all item values in cents.
		trailerLote.append(banco).append("0001").append("5").append(brancos(9)).append(num(sequencial + 2, 6)).append(valor(total, 18)).append(zeros(18)).append(zeros(6))
				.append(brancos(165)).append(brancos(10));
		arquivo.append(trailerLote).append(QUEBRA_LINHA);

		StringBuilder trailer = new StringBuilder();
		// File trailer reports one lot and counts all records plus the file header and trailer, so
		// 3 items give 3 + 4 = 000007.
		trailer.append(banco).append("9999").append("9").append(brancos(9)).append(num(1, 6)).append(num(sequencial + 4, 6)).append(zeros(6)).append(brancos(205));
		arquivo.append(trailer).append(QUEBRA_LINHA);
		return arquivo.toString();
	}

	private static String gerar150(SrhRemessaBancoModel remessa, EntidadeModel entidade, String nomeBanco, List<SrhRemessaBancoItemModel> itens) {
		StringBuilder arquivo = new StringBuilder();
		// The 150 layout uses yyyyMMdd dates, and its payment date also falls back to the
		// generation date.
		String dataGeracao = new SimpleDateFormat("yyyyMMdd").format(remessa.getDataGeracao());
		String dataPagamento = new SimpleDateFormat("yyyyMMdd").format(remessa.getDataPagamento() != null ? remessa.getDataPagamento() : remessa.getDataGeracao());

		StringBuilder header = new StringBuilder();
		header.append("A").append("1").append(alfa(remessa.getCodigoConvenio(), 20)).append(alfa(entidade.getNome(), 20)).append(num(remessa.getCodBanco(), 3))
				.append(alfa(nomeBanco, 20)).append(dataGeracao).append(num(remessa.getNrSequencialArquivo(), 6)).append("04").append(alfa("CREDITO EM CONTA", 17)).append(brancos(52));
		arquivo.append(header).append(QUEBRA_LINHA);

		BigDecimal total = BigDecimal.ZERO;
		for (SrhRemessaBancoItemModel item : itens) {
			SrhFormaPagPessoaPublicaModel forma = item.getFormaPagamento();
			total = total.add(item.getVlLiquidoCalculo());
			StringBuilder detalhe = new StringBuilder();
			// Account and check digit share one 14-wide numeric field; a null digit adds nothing
			// rather than the text null.
			detalhe.append("E").append(alfa(String.valueOf(item.getPessoaPublica().getMatricula()), 25)).append(num(forma.getAgencia().getPk().getCodAgencia(), 4))
					.append(num(forma.getNrContaBancaria() + (forma.getNrContaBancariaDigito() == null ? "" : forma.getNrContaBancariaDigito()), 14)).append(dataPagamento)
					.append(valor(item.getVlLiquidoCalculo(), 15)).append("03").append(alfa(item.getPessoaPublica().getNome(), 60)).append(brancos(20)).append("0");
			arquivo.append(detalhe).append(QUEBRA_LINHA);
		}

		StringBuilder trailer = new StringBuilder();
		// The record count includes the header and trailer, so 2 items give itens.size() + 2 =
		// 000004.
		trailer.append("Z").append(num(itens.size() + 2, 6)).append(valor(total, 17)).append(brancos(126));
		arquivo.append(trailer).append(QUEBRA_LINHA);
		return arquivo.toString();
	}

	/**
	 * Passes the value through TrataNumero.soNumero, then fits it to tamanho with '0' as fill.
	 */
	private static String num(Object valor, int tamanho) {
		return TreatString.ajustaTamanhoAEsquerda(TrataNumero.soNumero(valor), tamanho, '0');
	}

	private static String alfa(String valor, int tamanho) {
		// Upper-cases the text (null stays null), then fits it to tamanho with ' ' as fill.
		return TreatString.ajustaTamanhoADireita(valor == null ? null : valor.toUpperCase(), tamanho, ' ');
	}

	private static String valor(BigDecimal valor, int tamanho) {
		// Writes money as integer cents: it rounds half-even to 2 decimals and takes the unscaled
		// value. For example, 1234.5 becomes 1234.50 and then 123450, and 1.005 becomes 1.00 and
		// then 100.
		return num(valor.setScale(2, BigDecimal.ROUND_HALF_EVEN).unscaledValue(), tamanho);
	}

	private static String brancos(int tamanho) {
		return alfa("", tamanho);
	}

	private static String zeros(int tamanho) {
		return num("", tamanho);
	}
}
