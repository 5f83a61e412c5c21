package es.solbetra.model.irrf;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;

public class SrhImpostoRendaPfModel {
	private Collection impostoRendaPFFaixaCollection;
	private Date dtVigenciaImpostoRendaPF;
	private BigDecimal percentual;
	private BigDecimal vlAbateDependente;
	private BigDecimal valorIsencaoInativos;

	public Collection getImpostoRendaPFFaixaCollection() {
		return impostoRendaPFFaixaCollection;
	}

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	public BigDecimal getPercentual() {
		return percentual;
	}

	public BigDecimal getVlAbateDependente() {
		return vlAbateDependente;
	}

	public BigDecimal getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}
}
