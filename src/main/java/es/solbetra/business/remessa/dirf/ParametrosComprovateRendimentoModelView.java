/*
 * Holds, with no logic, the amounts and texts of an income statement: taxable income, its
 * deductions and withheld tax, exempt income, the DecinoQuarto counterparts of several of these,
 * and four complementary-information texts. Each accessor only reads or writes its own field, and
 * values are stored exactly as set, with no rounding, sum or check. Primitive double amounts start
 * at 0.0, boxed Double amounts start at 0D but accept null, and texts start as null.
 */
package es.solbetra.business.remessa.dirf;

/**
 * Callers can tell the primitive amounts from the boxed ones only by the accessor types: a boxed
 * getter may return null, a primitive one never does.
 */
public class ParametrosComprovateRendimentoModelView {
	/**
	 * This field is boxed and preset to 0D, so the getter gives 0.0 until a setter stores another
	 * value, including null.
	 */
	private Double rendimentosIsentosAbonoPecuniario = 0D;
	/**
	 * This field is primitive, so it is 0.0 until set and never null, unlike
	 * rendimentosTributaveisDecinoQuarto, which is a boxed Double.
	 */
	private double rendimentosTributaveis;
	/**
	 * Deductions are stored as given, and nothing here subtracts them from rendimentosTributaveis.
	 */
	private double rendimentosTributaveisDeducaoPrevidenciaOficial;
	private double rendimentosTributaveisDeducaoPensaoAlimenticia;
	/**
	 * This field is primitive, so a null Double passed to its setter fails with
	 * NullPointerException at the call, before the setter runs.
	 */
	private double rendimentosTributaveisImpostoRendaRetidoFonte;
	private double rendimentosIsentosParcelaIsentaAposentadoria;
	/**
	 * This is the boxed DecinoQuarto counterpart of the primitive field above.
	 */
	private Double rendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto = 0D;
	private double rendimentosIsentosDiariaAjudaCusto;
	private double rendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave;
	private double rendimentosIsentosIndenizacoesRescisaoContratoTrabalho;
	/**
	 * This field is boxed and preset to 0D; it pairs with the primitive
	 * rendimentosTributaveisImpostoRendaRetidoFonte.
	 */
	private Double rendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto = 0D;
	private double rendimentosIsentosJurosRecebidoAtrasoPagamento;
	/**
	 * The four texts start as null, not empty, until their setters are called, and nothing trims
	 * or validates them.
	 */
	private String informacoesComplementaresRIO;
	private String informacoesComplementaresOPSE;
	private String informacoesComplementaresINFPA;
	private String informacaoesComplmentaresPrevidenciaComplementar;
	/**
	 * The boxed amounts from here on are preset to 0D, and their getters return null only after a
	 * setter stores null.
	 */
	private Double rendimentosTributaveisDecinoQuarto = 0D;
	private Double rendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto = 0D;
	private Double rendimentosTributaveisDeducaoDependentesDecinoQuarto = 0D;
	private Double rendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto = 0D;
	/**
	 * This field is named DecimoTerceiro, unlike the DecinoQuarto fields, and has no primitive
	 * annual counterpart in this class.
	 */
	private Double rendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro = 0D;
	/**
	 * This field is primitive like the other annual deductions, so it is 0.0 until
	 * setRendimentosTributaveisDeducaoDependentes stores a value.
	 */
	private double rendimentosTributaveisDeducaoDependentes;
	private Double rendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto = 0D;
	private Double rendimentosIsentosDiariaAjudaCustoDecinoQuarto = 0D;
	private Double rendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto = 0D;

	/**
	 * Returns null once setRendimentosIsentosAbonoPecuniario has stored null; otherwise it returns
	 * 0.0 or the last value set.
	 */
	public Double getRendimentosIsentosAbonoPecuniario() {
		return rendimentosIsentosAbonoPecuniario;
	}

	public void setInformacoesComplementaresRIO(String informacoesComplementaresRIO) {
		this.informacoesComplementaresRIO = informacoesComplementaresRIO;
	}

	public void setInformacaoesComplmentaresPrevidenciaComplementar(String informacaoesComplmentaresPrevidenciaComplementar) {
		this.informacaoesComplmentaresPrevidenciaComplementar = informacaoesComplmentaresPrevidenciaComplementar;
	}

	/**
	 * Never null, and 0.0 both when unset and when set to zero, so the two cases can't be told
	 * apart.
	 */
	public double getRendimentosTributaveis() {
		return rendimentosTributaveis;
	}

	public double getRendimentosTributaveisDeducaoPrevidenciaOficial() {
		return rendimentosTributaveisDeducaoPrevidenciaOficial;
	}

	public double getRendimentosTributaveisDeducaoPensaoAlimenticia() {
		return rendimentosTributaveisDeducaoPensaoAlimenticia;
	}

	public double getRendimentosTributaveisImpostoRendaRetidoFonte() {
		return rendimentosTributaveisImpostoRendaRetidoFonte;
	}

	public double getRendimentosIsentosParcelaIsentaAposentadoria() {
		return rendimentosIsentosParcelaIsentaAposentadoria;
	}

	/**
	 * Returns the boxed value itself, so a caller unboxing it into a double gets
	 * NullPointerException after a null was set.
	 */
	public Double getRendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto() {
		return rendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto;
	}

	public double getRendimentosIsentosDiariaAjudaCusto() {
		return rendimentosIsentosDiariaAjudaCusto;
	}

	public double getRendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave() {
		return rendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave;
	}

	public double getRendimentosIsentosIndenizacoesRescisaoContratoTrabalho() {
		return rendimentosIsentosIndenizacoesRescisaoContratoTrabalho;
	}

	public Double getRendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto() {
		return rendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto;
	}

	public double getRendimentosIsentosJurosRecebidoAtrasoPagamento() {
		return rendimentosIsentosJurosRecebidoAtrasoPagamento;
	}

	/**
	 * Null until setInformacoesComplementaresRIO is called.
	 */
	public String getInformacoesComplementaresRIO() {
		return informacoesComplementaresRIO;
	}

	public String getInformacoesComplementaresOPSE() {
		return informacoesComplementaresOPSE;
	}

	public String getInformacoesComplementaresINFPA() {
		return informacoesComplementaresINFPA;
	}

	public String getInformacaoesComplmentaresPrevidenciaComplementar() {
		return informacaoesComplmentaresPrevidenciaComplementar;
	}

	public Double getRendimentosTributaveisDecinoQuarto() {
		return rendimentosTributaveisDecinoQuarto;
	}

	public Double getRendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto() {
		return rendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto;
	}

	public Double getRendimentosTributaveisDeducaoDependentesDecinoQuarto() {
		return rendimentosTributaveisDeducaoDependentesDecinoQuarto;
	}

	public Double getRendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto() {
		return rendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto;
	}

	/**
	 * Preset to 0D, and null only if the setter stored null.
	 */
	public Double getRendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro() {
		return rendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro;
	}

	public void setInformacoesComplementaresINFPA(String informacoesComplementaresINFPA) {
		this.informacoesComplementaresINFPA = informacoesComplementaresINFPA;
	}

	/**
	 * Overwrites any previous value, since amounts are never accumulated here; summing several
	 * sources is left to the caller.
	 */
	public void setRendimentosTributaveisDeducaoPensaoAlimenticia(double rendimentosTributaveisDeducaoPensaoAlimenticia) {
		this.rendimentosTributaveisDeducaoPensaoAlimenticia = rendimentosTributaveisDeducaoPensaoAlimenticia;
	}

	/**
	 * Accepts null, which then replaces the 0D preset.
	 */
	public void setRendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto(Double rendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto) {
		this.rendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto = rendimentosTributaveisDeducaoPensaoAlimenticiaDecinoQuarto;
	}

	public void setInformacoesComplementaresOPSE(String informacoesComplementaresOPSE) {
		this.informacoesComplementaresOPSE = informacoesComplementaresOPSE;
	}

	/**
	 * Stores the amount unchanged, with no rounding to cents and no sign check, so negatives are
	 * kept.
	 */
	public void setRendimentosTributaveis(double rendimentosTributaveis) {
		this.rendimentosTributaveis = rendimentosTributaveis;
	}

	public void setRendimentosTributaveisDeducaoPrevidenciaOficial(double rendimentosTributaveisDeducaoPrevidenciaOficial) {
		this.rendimentosTributaveisDeducaoPrevidenciaOficial = rendimentosTributaveisDeducaoPrevidenciaOficial;
	}

	public void setRendimentosTributaveisImpostoRendaRetidoFonte(double rendimentosTributaveisImpostoRendaRetidoFonte) {
		this.rendimentosTributaveisImpostoRendaRetidoFonte = rendimentosTributaveisImpostoRendaRetidoFonte;
	}

	public void setRendimentosIsentosIndenizacoesRescisaoContratoTrabalho(double rendimentosIsentosIndenizacoesRescisaoContratoTrabalho) {
		this.rendimentosIsentosIndenizacoesRescisaoContratoTrabalho = rendimentosIsentosIndenizacoesRescisaoContratoTrabalho;
	}

	public void setRendimentosIsentosDiariaAjudaCusto(double rendimentosIsentosDiariaAjudaCusto) {
		this.rendimentosIsentosDiariaAjudaCusto = rendimentosIsentosDiariaAjudaCusto;
	}

	/**
	 * Null is stored as is, after which getRendimentosIsentosAbonoPecuniario returns null.
	 */
	public void setRendimentosIsentosAbonoPecuniario(Double rendimentosIsentosAbonoPecuniario) {
		this.rendimentosIsentosAbonoPecuniario = rendimentosIsentosAbonoPecuniario;
	}

	public void setRendimentosTributaveisDeducaoDependentes(double rendimentosTributaveisDeducaoDependentes) {
		this.rendimentosTributaveisDeducaoDependentes = rendimentosTributaveisDeducaoDependentes;
	}

	public void setRendimentosIsentosParcelaIsentaAposentadoria(double rendimentosIsentosParcelaIsentaAposentadoria) {
		this.rendimentosIsentosParcelaIsentaAposentadoria = rendimentosIsentosParcelaIsentaAposentadoria;
	}

	public void setRendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave(double rendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave) {
		this.rendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave = rendimentosIsentosPensaoAposentadoriaReformaMolestiaGrave;
	}

	public void setRendimentosIsentosJurosRecebidoAtrasoPagamento(double rendimentosIsentosJurosRecebidoAtrasoPagamento) {
		this.rendimentosIsentosJurosRecebidoAtrasoPagamento = rendimentosIsentosJurosRecebidoAtrasoPagamento;
	}

	/**
	 * Takes a Double, so the value may be null; a double argument is boxed automatically.
	 */
	public void setRendimentosTributaveisDecinoQuarto(Double rendimentosTributaveisDecinoQuarto) {
		this.rendimentosTributaveisDecinoQuarto = rendimentosTributaveisDecinoQuarto;
	}

	public void setRendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto(Double rendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto) {
		this.rendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto = rendimentosTributaveisDeducaoPrevidenciaOficialDecinoQuarto;
	}

	/**
	 * Sets the boxed counterpart of the primitive withheld-tax field, and the two are independent
	 * and never kept in step.
	 */
	public void setRendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto(Double rendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto) {
		this.rendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto = rendimentosTributaveisImpostoRendaRetidoFonteDecinoQuarto;
	}

	public void setRendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto(Double rendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto) {
		this.rendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto = rendimentosIsentosIndenizacoesRescisaoContratoTrabalhoDecinoQuarto;
	}

	public void setRendimentosIsentosDiariaAjudaCustoDecinoQuarto(Double rendimentosIsentosDiariaAjudaCustoDecinoQuarto) {
		this.rendimentosIsentosDiariaAjudaCustoDecinoQuarto = rendimentosIsentosDiariaAjudaCustoDecinoQuarto;
	}

	public void setRendimentosTributaveisDeducaoDependentesDecinoQuarto(Double rendimentosTributaveisDeducaoDependentesDecinoQuarto) {
		this.rendimentosTributaveisDeducaoDependentesDecinoQuarto = rendimentosTributaveisDeducaoDependentesDecinoQuarto;
	}

	public void setRendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto(Double rendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto) {
		this.rendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto = rendimentosIsentosParcelaIsentaAposentadoriaDecinoQuarto;
	}

	public void setRendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto(Double rendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto) {
		this.rendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto = rendimentosIsentosPensaoAposentadoriaReformaMolestiaGraveDecinoQuarto;
	}

	/**
	 * Like the other boxed setters, it accepts null and replaces the 0D preset.
	 */
	public void setRendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro(Double rendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro) {
		this.rendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro = rendimentosTributaveisDeducaoPrevidenciaPrivadaDecimoTerceiro;
	}
}
