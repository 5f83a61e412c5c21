package es.solbetra.business.calculo.bean.remoververbas.vo;

public class DependenteVerbasCalculoRemoverVO {
}
