package es.solbetra.business.calculo.function.funcaogratificada;

import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import java.util.Date;
import java.util.List;

public class FuncaoGratificaCalculoUtil {
	public List<FuncaoGratificadaVO> obterFuncoesDaCompetencia(List<FuncaoGratificadaVO> funcoesGratificadas, Date primeiroDia, Date ultimoDia) {
		throw new UnsupportedOperationException("GAP");
	}
}
