/*
 * Flattens one vacation and one of its enjoyment periods into text and numbers for a vacation
 * document line, with every date formatted as dd/MM/yyyy. The constructor does all the work; the
 * getters only return what it set.
 */
package es.solbetra.business.recibo;

import es.brucutu.utils.TreatDate;
import es.solbetra.model.SrhPeriodoFeriasModel;
import es.solbetra.model.lancamento.ferias.SrhFeriasModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

import java.text.SimpleDateFormat;

/**
 * The data of a vacation document (notice or bonus request) for one person: acquisition period,
 * enjoyment period and days of bonus.
 */
public class FeriasDocumentoModelView {

	private String nomeEntidade;
	private Integer matricula;
	private String nome;
	private String cargo;
	/**
	 * Holds "start a end" of the acquisition period. Either side is blank when its date is
	 * missing, so the text can read " a dd/MM/yyyy".
	 */
	private String periodoAquisitivo;
	private String inicioGozo;
	private String fimGozo;
	private Integer diasGozo;
	/**
	 * The return date, meaning the enjoyment end date plus one day.
	 */
	private String dataRetorno;
	private Integer diasAbono;

	public FeriasDocumentoModelView(SrhFeriasModel ferias, SrhPeriodoFeriasModel periodo, String nomeEntidade) {
		SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
		SrhPessoaPublicaModel pessoaPublica = ferias.getPessoaPublica();
		this.nomeEntidade = nomeEntidade;
		this.matricula = pessoaPublica.getMatricula();
		this.nome = pessoaPublica.getNome();
		// The cargo is blank rather than null when the person has none, so the report prints
		// nothing.
		this.cargo = pessoaPublica.getCargo() == null ? "" : pessoaPublica.getCargo().getNmCargo();
		this.periodoAquisitivo = (ferias.getDtInicioPerAquisitivo() == null ? "" : formato.format(ferias.getDtInicioPerAquisitivo())) + " a "
				+ (ferias.getDtFinalPerAquisitivo() == null ? "" : formato.format(ferias.getDtFinalPerAquisitivo()));
		this.diasAbono = ferias.getDiasAbono();
		// With no periodo, the four enjoyment fields stay null. buscarDocumentos always passes the
		// period it iterates.
		if (periodo != null) {
			this.inicioGozo = formato.format(periodo.getDtInicio());
			this.fimGozo = formato.format(periodo.getDtFim());
			this.diasGozo = periodo.getDiasPeriodo();
			// The return date is the period's end date plus one day, taken from adicionaDiasToDate
			// before formatting.
			this.dataRetorno = formato.format(TreatDate.adicionaDiasToDate(periodo.getDtFim(), 1));
		}
	}

	public String getNomeEntidade() {
		return nomeEntidade;
	}

	public Integer getMatricula() {
		return matricula;
	}

	public String getNome() {
		return nome;
	}

	public String getCargo() {
		return cargo;
	}

	public String getPeriodoAquisitivo() {
		return periodoAquisitivo;
	}

	public String getInicioGozo() {
		return inicioGozo;
	}

	public String getFimGozo() {
		return fimGozo;
	}

	public Integer getDiasGozo() {
		return diasGozo;
	}

	public String getDataRetorno() {
		return dataRetorno;
	}

	public Integer getDiasAbono() {
		return diasAbono;
	}
}
