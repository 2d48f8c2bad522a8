package com.dravonex.healthy.service.bean;

public class FadeOption {
}
