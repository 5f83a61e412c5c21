package es.solbetra.business.calculo.function.funcaogratificada;

import es.solbetra.business.calculo.vo.FuncaoGratificadaVO;
import java.util.Date;
import java.util.List;

public class FuncaoGratificaCalculoUtil {
	public List<FuncaoGratificadaVO> obterFuncoesDaCompetencia(List list, Date date1, Date date2) {
		throw new UnsupportedOperationException("GAP");
	}
}
