/*
 * JPA entity for one leave (afastamento) of a public person, stored in SRH_AFASTAMENTO, with its
 * type, start and end dates, optional hours and links to a doctor, disease classification, SEFIP
 * code, legal entities and a premium-leave period. The day-count methods clip the leave to a
 * competence or to a given date range and count the days of the overlap through Periodo. They
 * first check the leave's hours against the person's daily workload from its carga horária, and
 * some return zero when the hours fall short. isAfastamentoSemVencimento and the eh* methods
 * classify the leave by the numeric type code of its tipoAfastamento.
 */
package es.solbetra.model.lancamento.afastamento;

import es.brucutu.model.Periodo;
import es.brucutu.utils.TreatDate;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.model.SrhClassificacaoInternacionalDoencaModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhLicencaPremioPeriodoModel;
import es.solbetra.model.SrhMedicoModel;
import es.solbetra.model.SrhTipoAfastamentoModel;
import es.solbetra.model.esocial.types.geral.AcidenteTrabalhoEsocialType;
import es.solbetra.model.exportacao.SrhCodigoAfastamentoSefipModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TipoMandatoSindicalOnusRemuneracaoType;
import es.solbetra.types.TipoOrigemRetificacaoAfastamentoType;
import es.solbetra.types.TipoProcessoAfastamentoType;
import es.solbetra.types.TpAfastamentoType;
import es.solbetra.types.TpRemuneracaoAfastamentoType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.GenericGenerator;
import org.hibernate.validator.constraints.Length;

@Entity
@Table(name="SRH_AFASTAMENTO")
public class SrhAfastamentoModel extends BaseSrhModel implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Sentinel for diasLimite in getDiasAfastamentoInicio: with this value,
	 * calcularDataFimAfastamento returns the leave's own end date and applies no day limit.
	 */
	public static final int DIAS_LIMITE_PERIODO_INTEIRO = -1;

	/**
	 * Hibernate's "increment" strategy takes the highest id already in the table and adds one when
	 * it generates a key.
	 */
	@Id
	@GeneratedValue(generator="inc_SrhAfastamentoModel")
	@GenericGenerator(name="inc_SrhAfastamentoModel", strategy="increment")
	private Integer idAfastamento;

	/**
	 * Every day-count method reads this person's carga horária, so the reference must be set
	 * before those methods are called.
	 */
	@NotNull
	@ManyToOne(fetch= FetchType.LAZY)
	@JoinColumn(name="IDPESSOAPUBLICA", referencedColumnName="IDPESSOAPUBLICA")
	private SrhPessoaPublicaModel pessoaPublica;
	
	@NotNull
	@ManyToOne(fetch=FetchType.LAZY)
	@JoinColumn(name="IDTIPOAFASTAMENTO")
	private SrhTipoAfastamentoModel tipoAfastamento;
	
	@NotNull
	private Date dtInicioAfastamento;
	
	@NotNull
	private Date dtFinalAfastamento;
	
	/**
	 * When both this value and the person's carga horária are set, the day counts become zero if
	 * these hours are below the daily workload.
	 */
	private BigDecimal nrHorasAfastamento;
	
	@Length(max=2000)
	private String dsAfastamento;
	
	@ManyToOne
	@JoinColumn(name="IDCODIGOAFASTSEFIP")
	private SrhCodigoAfastamentoSefipModel codigoAfastamentoSefip;
	
	@Length(max=10)
	private String numeroAto;
	
	@ManyToOne
	@JoinColumn(name="IDMEDICO")
	private SrhMedicoModel medico;
	
	@ManyToOne
	@JoinColumn(name="IDCLASSIFICACAOINTDOENCA")
	private SrhClassificacaoInternacionalDoencaModel cid; //CID
	
	@OneToOne
	@JoinColumn(name = "IDLICENCAPREMIOPERIODO")
	private SrhLicencaPremioPeriodoModel licencaPremioPeriodo;
	
	/**
	 * Stored by ordinal, as are the other enum fields below, so reordering the enum constants
	 * changes what rows already saved mean.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TipoOrigemRetificacaoAfastamentoType tipoOrigemRetificacao;
	
	@Enumerated(EnumType.ORDINAL)
	private TipoProcessoAfastamentoType tipoProcesso;
	
	private String numeroProcessoBeneficio;

	@ManyToOne
	@JoinColumn(name="IDPESSOAJURIDICADESTINO")
	private SrhPessoaJuridicaModel pessoaJuridicaDestino;

	private Boolean indicativoRemuneracaoEfetivo;
	
	@ManyToOne
	@JoinColumn(name="IDPESSOAJURIDICASINDICATO")
	private SrhPessoaJuridicaModel pessoaJuridicaSindicato;
	
	@Enumerated(EnumType.ORDINAL)
	@Column(name="TPMANDATOSINDICALREMUNERACAO")
	private TipoMandatoSindicalOnusRemuneracaoType tpMandatoSindicalOnusRemuneracao;
	
	@Enumerated(EnumType.ORDINAL)
	private AcidenteTrabalhoEsocialType tpAcidTransito;
	
	public Integer getIdAfastamento() {
		return idAfastamento;
	}

	public void setIdAfastamento(Integer idAfastamento) {
		this.idAfastamento = idAfastamento;
	}

	public SrhPessoaPublicaModel getPessoaPublica() {
		return pessoaPublica;
	}

	public void setPessoaPublica(SrhPessoaPublicaModel pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
	
	public SrhTipoAfastamentoModel getTipoAfastamento() {
		return tipoAfastamento;
	}

	public void setTipoAfastamento(SrhTipoAfastamentoModel tipoAfastamento) {
		this.tipoAfastamento = tipoAfastamento;
	}

	public Date getDtInicioAfastamento() {
		return dtInicioAfastamento;
	}

	public void setDtInicioAfastamento(Date dtInicioAfastamento) {
		this.dtInicioAfastamento = dtInicioAfastamento;
	}

	public Date getDtFinalAfastamento() {
		return dtFinalAfastamento;
	}

	public void setDtFinalAfastamento(Date dtFinalAfastamento) {
		this.dtFinalAfastamento = dtFinalAfastamento;
	}

	public BigDecimal getNrHorasAfastamento() {
		return nrHorasAfastamento;
	}

	public void setNrHorasAfastamento(BigDecimal nrHorasAfastamento) {
		this.nrHorasAfastamento = nrHorasAfastamento;
	}

	public String getDsAfastamento() {
		return dsAfastamento;
	}

	public void setDsAfastamento(String dsAfastamento) {
		this.dsAfastamento = dsAfastamento;
	}
	
	public SrhCodigoAfastamentoSefipModel getCodigoAfastamentoSefip() {
		return codigoAfastamentoSefip;
	}

	public void setCodigoAfastamentoSefip(SrhCodigoAfastamentoSefipModel codigoAfastamentoSefip) {
		this.codigoAfastamentoSefip = codigoAfastamentoSefip;
	}
	
	/**
	 * Counts the whole leave, from start to end, through Periodo, with no competence or hour
	 * check.
	 */
	public int diasAfastado() {
		return new Periodo(this.dtInicioAfastamento, this.dtFinalAfastamento).numeroDeDiasNoPeriodo();
	}

	/**
	 * Hashes only idAfastamento, matching equals. Every record without an id hashes to 31, which
	 * stays consistent because such records equal only themselves.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((idAfastamento == null) ? 0 : idAfastamento.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// Equality depends only on idAfastamento. Other fields, including the dates, are ignored.
		// A record with no id yet equals only itself.
		if (obj instanceof SrhAfastamentoModel) {
			SrhAfastamentoModel am = (SrhAfastamentoModel) obj;
			if (this.idAfastamento == null) {
				return this == am;
			}
			return this.idAfastamento.equals( am.getIdAfastamento() );
		}
		return false;
	}
	
	//Dias de afastamento em uma determinada competencia considerando as horas de afastamento
	public BigDecimal getDiasAfastamento(SrhCompetenciaModel comp, int aPartirDe) {
		
		//VALIDAÇÃO: Verificar se afastamento possui associada horas de afastamento. possuindo, não gerar o afastamento se 
		//              quantidade de horas afastamento for menor que carga horária diária.
		if ( pessoaPublica.getCargaHoraria() != null && nrHorasAfastamento != null ) {
			// Unlike the other day-count methods, this one checks the hours only when they are
			// above zero. Zero hours therefore never cut the count here.
			if ( nrHorasAfastamento.compareTo( BigDecimal.ZERO ) > 0 ) { //Qtde de horas de afastamento > 0 			
				BigDecimal qtdHrCargaHorariaPorDia = pessoaPublica.getCargaHoraria().getCargaHorariaDiaria();
				if ( nrHorasAfastamento.compareTo(qtdHrCargaHorariaPorDia) < 0 ) {
					return BigDecimal.ZERO;
				}
			}
		}
		
		Date primeiroDiaCompetencia = comp.getPrimeiroDia();
		Date ultimoDiaCompetencia = comp.getUltimoDia();
		
		// The start is moved to midnight and then shifted by aPartirDe days. For example, a leave
		// from 10 March with aPartirDe 3 is counted from 13 March. Only the end date is truncated
		// here; the competence bounds are used as given.
		Date dataInicioAfastamentoCalculada = calcularDataInicioAfastamento(aPartirDe);
		Date dataFimAfastamentoCalculada = TreatDate.ajustaHoraParaZeroHoras( dtFinalAfastamento );
					
		// A leave that ends before the competence starts, or (next check) that starts after it
		// ends, shares no day with it and counts zero.
		if ( dataFimAfastamentoCalculada.before(primeiroDiaCompetencia) ){
			return BigDecimal.ZERO;
		}
		
		if ( dataInicioAfastamentoCalculada.after(ultimoDiaCompetencia) ) {
			return BigDecimal.ZERO;
		}
		
		Date dataInicial = primeiroDiaCompetencia;
		Date dataFinal = ultimoDiaCompetencia;		
		
		// The two checks below clip the period to the overlap of the leave and the competence. Only
		// the overlap is counted.
		if ( dataInicioAfastamentoCalculada.after(primeiroDiaCompetencia) ) {
			dataInicial = dataInicioAfastamentoCalculada;
		}
		
		if ( dataFimAfastamentoCalculada.before(ultimoDiaCompetencia) ) {
			dataFinal = dataFimAfastamentoCalculada;
		}
		
		int dias = new Periodo(dataInicial, dataFinal).numeroDeDiasNoPeriodo();
		return new BigDecimal(dias);
	}
	
	//Dias de afastamento na competencia, limitado a diasLimite dias contados do inicio do afastamento
	public BigDecimal getDiasAfastamentoInicio(SrhCompetenciaModel comp,  int diasLimite, int aPartirDe) {	
		//Se na competencia informada o afastamento não tiver nenhum dia, retorna zero
		if ( diasAfastadoDentroDaCompetenciaInformada(comp) == 0 ) {
			// This check runs first, so a leave with no day in the competence, or with hours below
			// the daily workload, returns zero before any limit is applied.
			return BigDecimal.ZERO;
		}
		
		//VALIDAÇÃO: Verificar se afastamento possui associada horas de afastamento. Se possuir, não gerar o afastamento se 
		//              quantidade de horas afastamento for menor que carga horária diária.
		if ( pessoaPublica.getCargaHoraria() != null && nrHorasAfastamento != null ) {
			// Here the hours are compared even when they are zero, so zero hours against a
			// positive daily workload give zero days.
			BigDecimal qtdHrCargaHorariaPorDia = pessoaPublica.getCargaHoraria().getCargaHorariaDiaria();
			if ( nrHorasAfastamento.compareTo(qtdHrCargaHorariaPorDia) < 0 ) {
				return BigDecimal.ZERO;
			}
		}
		
		Date primeiroDiaCompetencia = comp.getPrimeiroDia();
		Date ultimoDiaCompetencia = comp.getUltimoDia();
		
		Date dataInicioAfastamentoCalculada = calcularDataInicioAfastamento(aPartirDe);
		// The day limit is counted from the original start date, not from the start shifted by
		// aPartirDe. With diasLimite 15 and a start on 10 March, the limit ends on 24 March.
		Date dataFimAfastamentoCalculada = calcularDataFimAfastamento(dtInicioAfastamento, diasLimite);
					
		if ( dataFimAfastamentoCalculada.before(primeiroDiaCompetencia) ){
			return BigDecimal.ZERO;
		}
		
		if ( dataInicioAfastamentoCalculada.after(ultimoDiaCompetencia) ) {
			return BigDecimal.ZERO;
		}
		
		Date dataInicial = primeiroDiaCompetencia;
		Date dataFinal = ultimoDiaCompetencia;		
		
		if ( dataInicioAfastamentoCalculada.after(primeiroDiaCompetencia) ) {
			dataInicial = dataInicioAfastamentoCalculada;
		}
		
		// The limit end never passes the leave's real end. For example, with a limit end of 24
		// March and a leave ending 20 March, 20 March is used.
		if ( dataFimAfastamentoCalculada.after(dtFinalAfastamento) ) {
			dataFimAfastamentoCalculada = dtFinalAfastamento;
		}
		
		if ( dataFimAfastamentoCalculada.before(ultimoDiaCompetencia) ) {
			dataFinal = dataFimAfastamentoCalculada;
		}
		
		int dias = new Periodo(dataInicial, dataFinal).numeroDeDiasNoPeriodo();
		return new BigDecimal(dias);
	}
	
	/**
	 * Returns the last day covered by diasLimite days counted from data, with the first day
	 * included. With data on 10 March, diasLimite 1 gives 10 March and diasLimite 15 gives 24
	 * March. DIAS_LIMITE_PERIODO_INTEIRO returns dtFinalAfastamento.
	 */
	private Date calcularDataFimAfastamento(Date data, int diasLimite) {
		if( diasLimite == DIAS_LIMITE_PERIODO_INTEIRO ){
			return dtFinalAfastamento;
		} else {
			LocalDateTime localDateTime = TreatDate.converter(data).plusDays(diasLimite -1);
			return TreatDate.converter(localDateTime);
		}	
	}

	/**
	 * Truncates the leave's start to midnight before adding aPartirDe days, so the time of day on
	 * dtInicioAfastamento does not affect the result. With aPartirDe 0, the result is the start
	 * day at midnight.
	 */
	private Date calcularDataInicioAfastamento(int aPartirDe) {
		LocalDateTime dataInicioAfastamento = TreatDate.converter( TreatDate.ajustaHoraParaZeroHoras( dtInicioAfastamento ) );
		return TreatDate.converter( dataInicioAfastamento.plusDays(aPartirDe) );
	}

	//Dias de afastamento entre um determinado periodo considerando as horas de afastamento
	public int getDiasAfastamento(Date dtInicio, Date dtFim) {	
		//VALIDAÇÃO: Verificar se afastamento possui associada horas de afastamento. 
		if ( pessoaPublica.getCargaHoraria() != null && nrHorasAfastamento != null ) {
			// Any stored hours below the daily workload, zero included, make this range count
			// zero.
			BigDecimal qtdHrCargaHorariaPorDia = pessoaPublica.getCargaHoraria().getCargaHorariaDiaria();
			if ( nrHorasAfastamento.compareTo(qtdHrCargaHorariaPorDia) < 0 ) {
				return 0;
			}
		}
		
		// All four dates are moved to midnight, so the times of day on the range or the leave do
		// not shift the overlap.
		Date dataInicio = TreatDate.ajustaHoraParaZeroHoras(dtInicio);
		Date dataFim = TreatDate.ajustaHoraParaZeroHoras(dtFim);
		
		Date dataInicioAfastamento = TreatDate.ajustaHoraParaZeroHoras( dtInicioAfastamento );
		Date dataFimAfastamento = TreatDate.ajustaHoraParaZeroHoras( dtFinalAfastamento );
					
		// The leave and the range do not overlap when one ends before the other begins. In that
		// case the count is zero.
		if ( dataFimAfastamento.before(dataInicio) || dataInicioAfastamento.after(dataFim) ) {
			return 0;
		}
		// These two steps narrow the range to the overlap: the later of the two starts and the
		// earlier of the two ends.
		if ( dataInicioAfastamento.after(dataInicio) ) {
			dataInicio = dataInicioAfastamento;
		}
		if ( dataFimAfastamento.before(dataFim) ) {
			dataFim = dataFimAfastamento;
		}
		int dias = new Periodo(dataInicio, dataFim).numeroDeDiasNoPeriodo();
		return dias;
	}
	
	/**
	 * Tests the raw start and end dates through Periodo, with no midnight truncation and no hour
	 * check.
	 */
	public boolean estaAfastadoNaData(Date dataVerificacao) {
		Periodo periodo = new Periodo(dtInicioAfastamento, dtFinalAfastamento);
		return periodo.aDataEstaNoPeriodo(dataVerificacao);
	}
	
	/**
	 * Returns the number of leave days inside the competence, or zero when the hours are below the
	 * daily workload or the dates do not overlap. The dates are compared as stored, with no
	 * truncation.
	 */
	public int diasAfastadoDentroDaCompetenciaInformada(SrhCompetenciaModel competencia) {
		
		//VALIDAÇÃO: Verificar se afastamento possui associada horas de afastamento. 
		if ( pessoaPublica.getCargaHoraria() != null && nrHorasAfastamento != null ) {
			BigDecimal qtdHrCargaHorariaPorDia = pessoaPublica.getCargaHoraria().getCargaHorariaDiaria();
			if ( nrHorasAfastamento.compareTo(qtdHrCargaHorariaPorDia) < 0 ) {
				return 0;
			}
		}
		
		Date primeiroDiaCompetencia = competencia.getPrimeiroDia();
		Date ultimoDiaCompetencia = competencia.getUltimoDia();
		if ( dtInicioAfastamento.after(ultimoDiaCompetencia) ) {
			return 0;
		}
		// A null end date is treated as an open leave. It is never excluded here, and it is
		// counted up to the competence's last day.
		if ( dtFinalAfastamento != null && dtFinalAfastamento.before(primeiroDiaCompetencia) ) {
			return 0;
		}
		Date primeiroDia;
		if ( dtInicioAfastamento.before(primeiroDiaCompetencia) ) {
			primeiroDia = primeiroDiaCompetencia;
		}
		else {
			primeiroDia = dtInicioAfastamento;
		}
		Date ultimoDia;
		// An end on or before the competence's last day bounds the count. Otherwise, or when the
		// end is null, the competence's last day is used.
		if ( dtFinalAfastamento != null && !dtFinalAfastamento.after(ultimoDiaCompetencia) ) {
			ultimoDia = dtFinalAfastamento;
		}
		else {
			ultimoDia = ultimoDiaCompetencia;
		}
		return new Periodo(primeiroDia, ultimoDia).numeroDeDiasNoPeriodo();
	}	
	
	public String getNumeroAto() {
		return numeroAto;
	}

	public void setNumeroAto(String numeroAto) {
		this.numeroAto = numeroAto;
	}

	public SrhMedicoModel getMedico() {
		return medico;
	}

	public void setMedico(SrhMedicoModel medico) {
		this.medico = medico;
	}
	
	/**
	 * True only for an unpaid leave with at least one counted day in the competence.
	 */
	public boolean isContemUmDiaOuMaisDeLicencaSemVencimentoDentroDaCompetencia(SrhCompetenciaModel competencia) {
		return isAfastamentoSemVencimento() && diasAfastadoDentroDaCompetenciaInformada(competencia) > 0;
	}
	
	/**
	 * True only when the counted days equal the competence's getDiasCompetencia. Hours below the
	 * daily workload make the count zero, so the answer is then false.
	 */
	public boolean isTodosDiasDaCompetenciaSaoLicencaSemVencimento(SrhCompetenciaModel competencia) {
		return isAfastamentoSemVencimento() && diasAfastadoDentroDaCompetenciaInformada(competencia) == competencia.getDiasCompetencia();
	}
		
	/**
	 * A REMUNERADO remuneration type always decides false, before the type code is looked at.
	 * Otherwise only the type codes listed in the switch give true, and every other code gives
	 * false.
	 */
	public boolean isAfastamentoSemVencimento() {
		//Afastamento remunerado nunca e sem vencimento, independente do tipo
		if ( tipoAfastamento.getTipoRemuneracao() != null && tipoAfastamento.getTipoRemuneracao().equals(TpRemuneracaoAfastamentoType.REMUNERADO) ) {
			return false;
		}
		switch (tipoAfastamento.getTpAfastamento()) {
		case 4:
		case 6:
		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 99:
			return true;
		default:
			return false;
		}
	}

	public SrhClassificacaoInternacionalDoencaModel getCid() {
		return cid;
	}

	public void setCid(SrhClassificacaoInternacionalDoencaModel cid) {
		this.cid = cid;
	}

	public SrhLicencaPremioPeriodoModel getLicencaPremioPeriodo() {
		return licencaPremioPeriodo;
	}

	public void setLicencaPremioPeriodo(SrhLicencaPremioPeriodoModel licencaPremioPeriodo) {
		this.licencaPremioPeriodo = licencaPremioPeriodo;
	}

	/**
	 * The constant is on the left of equals, so a code that getType does not map to a constant
	 * simply gives false. The other eh* methods below follow the same pattern.
	 */
	public boolean ehLicencaMaternidade() {
		TpAfastamentoType tpAfastamento = TpAfastamentoType.getType( getTipoAfastamento().getTpAfastamento() );
		return TpAfastamentoType.MATERNIDADE.equals( tpAfastamento ) ;
	}
	
	public boolean ehLicencaDoenca() {
		TpAfastamentoType tpAfastamento = TpAfastamentoType.getType( getTipoAfastamento().getTpAfastamento() );
		return TpAfastamentoType.DOENCA.equals( tpAfastamento ) ;
	}
	
	public boolean ehLicencaAcidenteTrabalho() {
		TpAfastamentoType tpAfastamento = TpAfastamentoType.getType( getTipoAfastamento().getTpAfastamento() );
		return TpAfastamentoType.ACIDENTE_TRABALHO.equals( tpAfastamento ) ;
	}
	
	/**
	 * Both dates are formatted by TreatDate and joined with " até ".
	 */
	public String getDescricaoPeriodoAfastamento() {
		return TreatDate.formatar(dtInicioAfastamento) + " até " + TreatDate.formatar(dtFinalAfastamento);
	}
	
	/**
	 * True for either the maternity type or the maternity-extension type.
	 */
	public boolean ehLicencaMaternidadeOuProrrogacaoMaternidade() {
		TpAfastamentoType tpAfastamento = TpAfastamentoType.getType( getTipoAfastamento().getTpAfastamento() );
		return TpAfastamentoType.MATERNIDADE.equals( tpAfastamento ) || TpAfastamentoType.PRORROGACAO_MATERNIDADE.equals( tpAfastamento );
	}
	
	public boolean ehProrrogacaoMaternidade() {
		TpAfastamentoType tpAfastamento = TpAfastamentoType.getType( getTipoAfastamento().getTpAfastamento() );
		return TpAfastamentoType.PRORROGACAO_MATERNIDADE.equals( tpAfastamento );
	}

	public TipoProcessoAfastamentoType getTipoProcesso() {
		return tipoProcesso;
	}

	public void setTipoProcesso(TipoProcessoAfastamentoType tipoProcesso) {
		this.tipoProcesso = tipoProcesso;
	}

	public TipoOrigemRetificacaoAfastamentoType getTipoOrigemRetificacao() {
		return tipoOrigemRetificacao;
	}

	public void setTipoOrigemRetificacao(TipoOrigemRetificacaoAfastamentoType tipoOrigemRetificacao) {
		this.tipoOrigemRetificacao = tipoOrigemRetificacao;
	}

	public String getNumeroProcessoBeneficio() {
		return numeroProcessoBeneficio;
	}

	public void setNumeroProcessoBeneficio(String numeroProcessoBeneficio) {
		this.numeroProcessoBeneficio = numeroProcessoBeneficio;
	}

	public SrhPessoaJuridicaModel getPessoaJuridicaDestino() {
		return pessoaJuridicaDestino;
	}

	public void setPessoaJuridicaDestino(SrhPessoaJuridicaModel pessoaJuridicaDestino) {
		this.pessoaJuridicaDestino = pessoaJuridicaDestino;
	}

	public Boolean getIndicativoRemuneracaoEfetivo() {
		return indicativoRemuneracaoEfetivo;
	}

	public void setIndicativoRemuneracaoEfetivo(Boolean indicativoRemuneracaoEfetivo) {
		this.indicativoRemuneracaoEfetivo = indicativoRemuneracaoEfetivo;
	}

	public SrhPessoaJuridicaModel getPessoaJuridicaSindicato() {
		return pessoaJuridicaSindicato;
	}

	public void setPessoaJuridicaSindicato(SrhPessoaJuridicaModel pessoaJuridicaSindicato) {
		this.pessoaJuridicaSindicato = pessoaJuridicaSindicato;
	}

	public TipoMandatoSindicalOnusRemuneracaoType getTpMandatoSindicalOnusRemuneracao() {
		return tpMandatoSindicalOnusRemuneracao;
	}

	public void setTpMandatoSindicalOnusRemuneracao(TipoMandatoSindicalOnusRemuneracaoType tpMandatoSindicalOnusRemuneracao) {
		this.tpMandatoSindicalOnusRemuneracao = tpMandatoSindicalOnusRemuneracao;
	}

	public AcidenteTrabalhoEsocialType getTpAcidTransito() {
		return tpAcidTransito;
	}

	public void setTpAcidTransito(AcidenteTrabalhoEsocialType tpAcidTransito) {
		this.tpAcidTransito = tpAcidTransito;
	}
}
