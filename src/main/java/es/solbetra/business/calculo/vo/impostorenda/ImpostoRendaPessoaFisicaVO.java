package es.solbetra.business.calculo.vo.impostorenda;

import es.solbetra.model.irrf.SrhImpostoRendaPfModel;
import java.math.BigDecimal;
import java.util.Date;

public class ImpostoRendaPessoaFisicaVO {
	private BigDecimal vlAbateDependente;
	private BigDecimal valorIsencaoInativos;
	private Date dtVigenciaImpostoRendaPF;

	public BigDecimal getVlAbateDependente() {
		return vlAbateDependente;
	}

	public BigDecimal getAliquotaPorValorBase(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getVlDeducaoPorValorBase(BigDecimal bigDecimal) {
		throw new UnsupportedOperationException("GAP");
	}

	public BigDecimal getValorIsencaoInativos() {
		return valorIsencaoInativos;
	}

	public Date getDtVigenciaImpostoRendaPF() {
		return dtVigenciaImpostoRendaPF;
	}

	public ImpostoRendaPessoaFisicaVO(SrhImpostoRendaPfModel srhImpostoRendaPfModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
