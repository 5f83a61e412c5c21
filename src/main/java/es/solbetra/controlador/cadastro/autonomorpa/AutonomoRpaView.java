/*
 * Carries an AutonomoRpa record between screen and server. It holds the person, launch date, ISS
 * percentage and registration base and discount, together with the service lines and the
 * other-company withholdings as lists of row views.
 */
package es.solbetra.controlador.cadastro.autonomorpa;

import es.brucutu.front.mensagem.EsMensagens;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class AutonomoRpaView {
	/**
	 * Created with each instance, so messages can be added without a null check.
	 */
	private EsMensagens esMensagens = new EsMensagens();
	private Integer idAutonomoRpa;
	private List<AutonomoRpaServicoModelView> listaServico;
	private List<AutonomoRpaRecolhimentoOutraEmpresaModelView> empresas;
	private Integer codPessoa;
	private Date dataLancamento;
	private BigDecimal percentualIss;
	private BigDecimal valorBaseMatricula;
	private BigDecimal valorDescontoMatricula;

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public Integer getIdAutonomoRpa() {
		return idAutonomoRpa;
	}

	public List<AutonomoRpaServicoModelView> getListaServico() {
		return listaServico;
	}

	public List<AutonomoRpaRecolhimentoOutraEmpresaModelView> getEmpresas() {
		return empresas;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}

	public Date getDataLancamento() {
		return dataLancamento;
	}

	public BigDecimal getPercentualIss() {
		return percentualIss;
	}

	public BigDecimal getValorBaseMatricula() {
		return valorBaseMatricula;
	}

	public BigDecimal getValorDescontoMatricula() {
		return valorDescontoMatricula;
	}

	/**
	 * Only the id can be set from outside; every other field here is read-only.
	 */
	public void setIdAutonomoRpa(Integer idAutonomoRpa) {
		this.idAutonomoRpa = idAutonomoRpa;
	}
}
