/*
 * Edit form of a person income-tax table. It holds the effective date, calculation type, minimum
 * withholding, per-dependant deduction, exemption for inactives, a percentage, the table id and
 * four brackets as IrrfPfFaixaVO, all exposed through getters only.
 */
package es.solbetra.controlador.cadastro.irrf;

import es.model.slc.types.TpCalculoImpostoRendaType;

import java.math.BigDecimal;
import java.util.Date;

public class IrrfPfFormularioEdicao {
	private Date dtVigenciaImpostoRendaPF;
	private TpCalculoImpostoRendaType tipoCalculo;
	private BigDecimal vlMinimoRetencao;
	private BigDecimal vlAbateDependente;
	private BigDecimal valorIsencaoInativos;
	private BigDecimal percentual;
	private Integer idImpostoRendaPF;
	/**
	 * The brackets are four separate fields rather than a list, so adding a fifth needs a new
	 * field and getter.
	 */
	private IrrfPfFaixaVO irrfPfFaixa1;
	private IrrfPfFaixaVO irrfPfFaixa2;
	private IrrfPfFaixaVO irrfPfFaixa3;
	private IrrfPfFaixaVO irrfPfFaixa4;

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	public TpCalculoImpostoRendaType getTipoCalculo() {
		return tipoCalculo;
	}

	public BigDecimal getVlMinimoRetencao() {
		return vlMinimoRetencao;
	}

	public BigDecimal getVlAbateDependente() {
		return vlAbateDependente;
	}

	public BigDecimal getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public Integer getIdImpostoRendaPF() {
		return idImpostoRendaPF;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa1() {
		return irrfPfFaixa1;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa2() {
		return irrfPfFaixa2;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa3() {
		return irrfPfFaixa3;
	}

	public IrrfPfFaixaVO getIrrfPfFaixa4() {
		return irrfPfFaixa4;
	}
}
