/*
 * Flattens one calculation item into the string fields of a financial export line, all fixed at
 * construction. The agreement supplies client, population, organ, uo and pv codes, and the person
 * supplies registration number and CPF. The competence becomes a year-month string used for both
 * period fields. The rubric name depends on verba type, calculation type and the participant's
 * adhesion flag, with a suffix for thirteenth-salary calculations. Value and percentage are
 * written as unsigned integers in hundredths, and rubricaResolvida tells the caller whether a
 * rubric name was found.
 */
package es.solbetra.controlador.exportacao.rpc.prevcommulti.dadosfinanceiros.dto;

import es.brucutu.utils.TrataNumero;
import es.solbetra.model.calculo.SrhCalculoModel;
import es.solbetra.model.calculo.SrhItemCalculoModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoParticipanteModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoPrevcomModel;
import es.solbetra.model.rpcgenerico.SrhRegimePrevidenciaComplementarGenericoVerbaModel;
import es.solbetra.model.rpcgenerico.SrhSolicitacaoRpcGenericaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVerbaType;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao {

	/**
	 * Calculation types that get the thirteenth-salary suffix on the rubric name.
	 */
	private static final TpCalculoType[] TIPOS_CALCULO_DECIMO_TERCEIRO = {TpCalculoType.DECIMO_1A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA, TpCalculoType.DECIMO_2A_PARCELA_COMP};

	private String codCliente;
	private String populacao;
	private String matriculaServidor;
	private String orgao;
	private String uo;
	private String pv;
	private String cpf;
	private String anoMes;
	private String anoMesReferencia;
	private String codigoRubrica;
	private String nomeRubrica;
	private String valor;
	private String percentual;
	private String natureza;

	/**
	 * Dereferences calculation, person, physical person, verba and the request's participant
	 * without checks, so each must be non-null. Nullable source values such as registration, verba
	 * number or nature become null fields rather than errors.
	 */
	public InformacoesDoItemCalculoPrevcomFinanceiroPraExportacao(SrhItemCalculoModel item, SrhRegimePrevidenciaComplementarGenericoPrevcomModel convenioPrevcom, SrhRegimePrevidenciaComplementarGenericoVerbaModel rpcVerba, SrhSolicitacaoRpcGenericaModel solicitacao, Integer ano, Integer mes) {
		SrhCalculoModel calculo = item.getCalculo();
		SrhPessoaPublicaModel pessoaPublica = calculo.getPessoaPublica();
		SrhRegimePrevidenciaComplementarGenericoParticipanteModel participante = solicitacao.getParticipante();

		this.codCliente = convenioPrevcom.getCodCliente();
		this.populacao = convenioPrevcom.getPopulacao();
		this.matriculaServidor = pessoaPublica.getMatricula() != null ? pessoaPublica.getMatricula().toString() : null;
		this.orgao = convenioPrevcom.getOrgao();
		this.uo = convenioPrevcom.getUo();
		this.pv = convenioPrevcom.getPv();
		this.cpf = TrataNumero.soNumero(pessoaPublica.getPessoaFisica().getCpf());
		this.anoMes = formatarAnoMes(ano, mes);
		// The reference period is always the competence itself.
		this.anoMesReferencia = this.anoMes;
		this.codigoRubrica = item.getVerba().getNrVerba() != null ? item.getVerba().getNrVerba().toString() : null;
		this.nomeRubrica = determinarNomeRubrica(item.getVerba().getTpVerba(), calculo.getTpCalculo(), participante.getEhDataAdesaoPorMatricula());
		this.valor = formatarValor(item.getValor());
		this.percentual = formatarPercentual(item.getReferenciaResolvida());
		this.natureza = rpcVerba.getTpNaturezaPrevCom() != null ? rpcVerba.getTpNaturezaPrevCom().getSigla() : null;
	}

	private String formatarAnoMes(Integer ano, Integer mes) {
		if (ano == null || mes == null) {
			return null;
		}
		// Year is zero-padded to four digits and month to two, so a single-digit month gets a
		// leading zero.
		return String.format("%04d%02d", ano, mes);
	}

	private boolean ehDecimoTerceiro(TpCalculoType tpCalculo) {
		for (TpCalculoType decimo : TIPOS_CALCULO_DECIMO_TERCEIRO) {
			if (decimo.equals(tpCalculo)) {
				return true;
			}
		}
		return false;
	}

	private String determinarNomeRubrica(TpVerbaType tpVerba, TpCalculoType tpCalculo, TpSimNaoType ehDataAdesaoPorMatricula) {
		// The suffix is appended to every rubric name below, not just one type.
		String sufixo = ehDecimoTerceiro(tpCalculo) ? " - 13° SALÁRIO" : "";

		if (TpVerbaType.BASE_CALCULO.equals(tpVerba)) {
			return "SALARIO PARTICIPACAO" + sufixo;
		} else if (TpVerbaType.PATRONAL.equals(tpVerba)) {
			return "CONTRIBUIÇÃO PATRONAL" + sufixo;
		} else if (TpVerbaType.DESCONTO.equals(tpVerba) || TpVerbaType.VANTAGEM.equals(tpVerba)) {
			// Only NAO counts as automatic adhesion ("ATIVO"); SIM, null or any other value gives
			// "FACULTATIVO".
			boolean automatico = TpSimNaoType.NAO.equals(ehDataAdesaoPorMatricula);
			return (automatico ? "CONTRIBUIÇÃO PARTICIPANTE ATIVO" : "CONTRIBUIÇÃO PARTICIPANTE FACULTATIVO") + sufixo;
		}
		// Any other verba type leaves the rubric unresolved, and the exporter drops the item.
		return null;
	}

	// Valor absoluto em centavos, sem separador decimal
	private String formatarValor(BigDecimal valor) {
		if (valor == null) {
			return null;
		}
		// Sign is discarded and half-up rounding applies, e.g. -12.345 gives 12.345, then
		// 1234.500, then "1235".
		return valor.abs().multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toBigInteger().toString();
	}

	private String formatarPercentual(String referenciaResolvida) {
		if (referenciaResolvida == null) {
			return "0";
		}
		// Keeps digits, commas and dots, then turns commas into dots, e.g. "7,5 %" becomes "7.5"
		// and later "750". Text with both separators, like "1.234,5", becomes "1.234.5", which
		// BigDecimal rejects, so it yields "0".
		String somenteNumeros = referenciaResolvida.replaceAll("[^0-9,.]", "").replace(",", ".");
		if (somenteNumeros.isEmpty()) {
			return "0";
		}
		try {
			BigDecimal valor = new BigDecimal(somenteNumeros);
			// Same hundredths scaling and half-up rounding as the value field.
			return valor.abs().multiply(BigDecimal.valueOf(100)).setScale(0, RoundingMode.HALF_UP).toBigInteger().toString();
		} catch (NumberFormatException e) {
			return "0";
		}
	}

	public String getCodCliente() {
		return codCliente;
	}

	public String getPopulacao() {
		return populacao;
	}

	public String getMatriculaServidor() {
		return matriculaServidor;
	}

	public String getOrgao() {
		return orgao;
	}

	public String getUo() {
		return uo;
	}

	public String getPv() {
		return pv;
	}

	public String getCpf() {
		return cpf;
	}

	public String getAnoMes() {
		return anoMes;
	}

	public String getAnoMesReferencia() {
		return anoMesReferencia;
	}

	public String getCodigoRubrica() {
		return codigoRubrica;
	}

	public String getNomeRubrica() {
		return nomeRubrica;
	}

	public String getValor() {
		return valor;
	}

	public String getPercentual() {
		return percentual;
	}

	public String getNatureza() {
		return natureza;
	}

	/**
	 * Single filter flag used by the exporter; it only checks the rubric name, not value or other
	 * fields.
	 */
	public boolean rubricaResolvida() {
		return nomeRubrica != null;
	}
}
